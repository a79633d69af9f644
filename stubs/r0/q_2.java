// Stand-in for a DataStoreImpl suspend-lambda group (renamed): 2 reads the current state, 0 is the
// data flow's onStart, which counts one more collector.
package r0;

import kotlin.jvm.functions.Function2;

public final class q_2 extends f6.j_2 implements Function2<Object, Object, Object> {
    public final e0_2 store;
    public final int variant;

    public q_2(e0_2 store, d6.e_2 completion, int variant) {
        super(2, completion);
        this.store = store;
        this.variant = variant;
    }

    @Override
    public d6.e_2 create(Object value, d6.e_2 completion) {
        return new q_2(store, completion, variant);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((q_2) create(p1, (d6.e_2) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (variant == 2) {
            return store.cache.currentState();
        }
        store.collectors.incrementAndGet();
        return kotlin.Unit.INSTANCE;
    }
}
