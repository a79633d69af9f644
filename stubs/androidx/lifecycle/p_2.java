// Stand-in for a renamed lambda group (variant 2: DataStore's dropWhile predicate, which skips data
// no newer than the state already emitted).
package androidx.lifecycle;

import kotlin.jvm.functions.Function2;

public final class p_2 implements Function2<Object, Object, Object> {
    public final Object start;

    public p_2(Object start, d6.e_2 completion, int variant) {
        this.start = start;
    }

    @Override
    public Object invoke(Object state, Object cont) {
        return state instanceof r0.e_2 && start instanceof r0.h1_2 && ((r0.e_2) state).version <= ((r0.h1_2) start).version;
    }
}
