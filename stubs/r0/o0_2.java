// Stand-in for androidx.datastore.core.Final (renamed): the store is closed; finalException is the reason.
package r0;

public final class o0_2 extends h1_2 {
    public final Throwable finalException;

    public o0_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
