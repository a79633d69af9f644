// Stand-in for androidx.datastore.core.Data (renamed): the current value.
package r0;

public final class e_2 extends h1_2 {
    public final Object value;

    public e_2(Object value, int version) {
        super(version);
        this.value = value;
    }
}
