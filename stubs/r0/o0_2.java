// Stand-in for androidx.datastore.core.Final (renamed): the store is closed; b is the reason.
package r0;

public final class o0_2 extends h1_2 {
    public final Throwable b;

    public o0_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.b = finalException;
    }
}
