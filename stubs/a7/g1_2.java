// Stand-in for kotlinx.coroutines.flow.MutableStateFlow (renamed): a value cell. A collector gets the
// current value, then each new value set, and its collection never completes; one whose emit throws is
// dropped and its continuation resumed with the failure.
package a7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class g1_2 implements e_2 {
    private final AtomicReference<Object> value;
    /** Each collector with its continuation and the last value it was sent. */
    private final Map<f_2, Object[]> collectors = new ConcurrentHashMap<>();

    public g1_2(Object initial) {
        value = new AtomicReference<>(initial);
    }

    public Object getValue() {
        return value.get();
    }

    public void setValue(Object next) {
        value.set(next);
        deliver();
    }

    public boolean compareAndSet(Object expect, Object update) {
        if (!value.compareAndSet(expect, update)) {
            return false;
        }
        deliver();
        return true;
    }

    @Override
    public Object collect(f_2 collector, d6.e_2 cont) {
        Object[] state = {cont, value.get()};
        collector.emit(state[1], cont);
        collectors.put(collector, state);
        deliver();
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    private synchronized void deliver() {
        for (Map.Entry<f_2, Object[]> entry : collectors.entrySet()) {
            Object[] state = entry.getValue();
            Object next;
            while (!Objects.equals(next = value.get(), state[1])) {
                state[1] = next;
                try {
                    entry.getKey().emit(next, (d6.e_2) state[0]);
                } catch (Throwable t) {
                    collectors.remove(entry.getKey());
                    ((d6.e_2) state[0]).resumeWith(kotlin.ResultKt.createFailure(t));
                    break;
                }
            }
        }
    }
}
