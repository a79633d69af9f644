// Stand-in for androidx.datastore.core.AtomicInt (renamed): b holds the AtomicInteger.
package j5;

import java.util.concurrent.atomic.AtomicInteger;

public final class n_2 {
    public final Object b;

    public n_2(int initial) {
        this.b = new AtomicInteger(initial);
    }
}
