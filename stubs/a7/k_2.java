// Stand-in for kotlinx.coroutines.flow's onCompletion flow (renamed): runs the action with the
// failure cause (or null) once the upstream ends.
package a7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

public final class k_2 implements e_2 {
    public final e_2 a;
    public final Function3<Object, Object, Object, Object> b;

    public k_2(e_2 upstream, Function3<Object, Object, Object, Object> action) {
        this.a = upstream;
        this.b = action;
    }

    @Override
    public Object collect(f_2 collector, d6.e_2 cont) {
        Object result;
        try {
            result = a.collect(collector, cont);
        } catch (Throwable t) {
            b.invoke(collector, t, cont);
            throw t;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            b.invoke(collector, null, cont);
        }
        return result;
    }
}
