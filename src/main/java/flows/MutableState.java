package flows;

import java.util.Objects;

/** A value cell updated by compare-and-set (equal values count as the expected one). */
public final class MutableState {
    private Object value;

    public MutableState(Object initial) {
        this.value = initial;
    }

    public synchronized Object getValue() {
        return value;
    }

    public synchronized void setValue(Object next) {
        value = next;
    }

    public synchronized boolean compareAndSet(Object expect, Object update) {
        if (!Objects.equals(value, expect)) {
            return false;
        }
        value = update;
        return true;
    }
}
