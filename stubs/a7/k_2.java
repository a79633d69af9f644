// Stand-in for kotlinx.coroutines.flow's onCompletion flow (renamed): runs the action with the
// failure cause (or null) once the upstream ends.
package a7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

public final class k_2 implements e_2 {
    public final e_2 upstream;
    public final Function3<Object, Object, Object, Object> action;

    public k_2(e_2 upstream, Function3<Object, Object, Object, Object> action) {
        this.upstream = upstream;
        this.action = action;
    }

    @Override
    public Object collect(f_2 collector, d6.e_2 cont) {
        Object result;
        try {
            result = upstream.collect(collector, cont);
        } catch (Throwable t) {
            action.invoke(collector, t, cont);
            throw t;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            action.invoke(collector, null, cont);
        }
        return result;
    }
}
