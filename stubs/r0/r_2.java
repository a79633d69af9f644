// Stand-in for DataStoreImpl's onCompletion action (renamed): counts one collector fewer.
package r0;

import kotlin.jvm.functions.Function3;

public final class r_2 implements Function3<Object, Object, Object, Object> {
    public final e0_2 store;

    public r_2(e0_2 store, d6.e_2 completion) {
        this.store = store;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object cont) {
        store.collectors.decrementAndGet();
        return kotlin.Unit.INSTANCE;
    }
}
