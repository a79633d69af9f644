// Stand-in for androidx.datastore.core.UnInitialized (renamed).
package r0;

public final class i1_2 extends h1_2 {
    public static final i1_2 INSTANCE = new i1_2();

    private i1_2() {
        super(-1);
    }
}
