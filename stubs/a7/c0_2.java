// Stand-in for the collector of kotlinx.coroutines.flow's transformWhile (renamed): passes each value
// to the predicate with the downstream collector and aborts the collection once it answers false.
package a7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

public final class c0_2 implements f_2 {
    public final Function3<Object, Object, Object, Object> predicate;
    public final f_2 downstream;

    public c0_2(Function3<Object, Object, Object, Object> predicate, f_2 downstream) {
        this.predicate = predicate;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, d6.e_2 cont) {
        Object keepGoing = predicate.invoke(downstream, value, cont);
        if (keepGoing == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return keepGoing;
        }
        if (!Boolean.TRUE.equals(keepGoing)) {
            throw new b7.a_2(this);
        }
        return kotlin.Unit.INSTANCE;
    }
}
