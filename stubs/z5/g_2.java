// Stand-in for kotlin.Result.Failure (renamed): a failed outcome holding its exception.
package z5;

public final class g_2 implements java.io.Serializable {
    public final Throwable a;

    public g_2(Throwable exception) {
        this.a = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + a + ")";
    }
}
