// Stand-in for kotlinx.coroutines.flow.MutableStateFlow (renamed): a value cell that, collected, emits
// its current value.
package a7;

import java.util.concurrent.atomic.AtomicReference;

public class g1_2 implements e_2 {
    private final AtomicReference<Object> value;

    public g1_2(Object initial) {
        value = new AtomicReference<>(initial);
    }

    public Object getValue() {
        return value.get();
    }

    public void setValue(Object next) {
        value.set(next);
    }

    public boolean compareAndSet(Object expect, Object update) {
        return value.compareAndSet(expect, update);
    }

    @Override
    public Object collect(f_2 collector, d6.e_2 cont) {
        return collector.emit(value.get(), cont);
    }
}
