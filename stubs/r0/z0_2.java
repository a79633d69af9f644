// Stand-in for androidx.datastore.core.ReadException (renamed): the read failure.
package r0;

public final class z0_2 extends h1_2 {
    public final Throwable readException;

    public z0_2(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
