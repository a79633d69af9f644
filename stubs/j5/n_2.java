// Stand-in for androidx.datastore.core.AtomicInt (renamed): delegate holds the AtomicInteger.
package j5;

import java.util.concurrent.atomic.AtomicInteger;

public final class n_2 {
    public final AtomicInteger delegate;

    public n_2(int initial) {
        this.delegate = new AtomicInteger(initial);
    }
}
