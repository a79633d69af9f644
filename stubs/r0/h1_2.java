// Stand-in for androidx.datastore.core.State (renamed): the in-memory state of a DataStore.
package r0;

public abstract class h1_2 {
    /** The version that changes with every write. */
    public final int version;

    public h1_2(int version) {
        this.version = version;
    }
}
