// Stand-in for kotlinx.coroutines.flow's onStart flow (renamed): runs the action, then the upstream.
package a7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class m_2 implements e_2 {
    public final Function2<Object, Object, Object> action;
    public final e_2 upstream;

    public m_2(Function2<Object, Object, Object> action, e_2 upstream) {
        this.action = action;
        this.upstream = upstream;
    }

    @Override
    public Object collect(f_2 collector, d6.e_2 cont) {
        Object started = action.invoke(collector, cont);
        // If the action suspends, this stub never collects the upstream; kotlinx.coroutines
        // collects it once resumed.
        if (started == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return started;
        }
        return upstream.collect(collector, cont);
    }
}
