// Stand-in for androidx.work's JobListenableFuture (renamed): its underlying future is set.
package androidx.work;

public final class k_2 {
    public final Settable underlying = new Settable();

    /** The settable future: set sets the value once. */
    public static final class Settable extends java.util.concurrent.CompletableFuture<Object> {
        public boolean set(Object value) {
            return complete(value);
        }
    }
}
