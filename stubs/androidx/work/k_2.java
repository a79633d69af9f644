// Stand-in for androidx.work's JobListenableFuture (renamed): a (its underlying future) is set (h).
package androidx.work;

public final class k_2 {
    public final Settable a = new Settable();

    /** The settable future: h sets the value once. */
    public static final class Settable extends java.util.concurrent.CompletableFuture<Object> {
        public boolean h(Object value) {
            return complete(value);
        }
    }
}
