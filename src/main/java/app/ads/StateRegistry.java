package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The load state of one adapter start: {@link #state} moves as its {@link StateCallback}s run
 * (0 = not loaded, 1 = loading, 2 = loaded); the callbacks are filed under three keys.
 */
public final class StateRegistry {
    public static final String KEY_FIRST = "first";
    public static final String KEY_SECOND = "second";
    public static final String KEY_THIRD = "third";

    public Map listeners;
    public int state;

    public Map createListeners() {
        return new LinkedHashMap();
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    public synchronized int getState() {
        return this.state;
    }
}
