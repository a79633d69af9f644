package app.common;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A fixed pool of locks (lock striping): every key maps to the same lock each time, so work on one key is serialised
 * while different keys mostly proceed in parallel.
 */
public final class LockPool {
    private final ReentrantLock[] locks;

    public LockPool(int size) {
        locks = new ReentrantLock[Math.max(1, size)];
        for (int i = 0; i < locks.length; i++) {
            locks[i] = new ReentrantLock();
        }
    }

    /** The lock that guards {@code key}; a null key maps to the first lock. */
    public ReentrantLock get(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return locks[(hash & 0x7fffffff) % locks.length];
    }

    public int size() {
        return locks.length;
    }
}
