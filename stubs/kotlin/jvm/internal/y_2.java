// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed): a mutable box a lambda captures.
package kotlin.jvm.internal;

public final class y_2 implements java.io.Serializable {
    public Object a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
