// Stand-in for kotlinx.coroutines.flow's takeWhile (kind 1) and dropWhile (kind 0) flows (renamed).
package a7;

import kotlin.jvm.functions.Function2;

public final class t_2 implements e_2 {
    public final e_2 upstream;
    public final Function2<Object, Object, Object> predicate;
    public final int kind;

    public t_2(e_2 upstream, Function2<Object, Object, Object> predicate, int kind) {
        this.upstream = upstream;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public Object collect(final f_2 collector, d6.e_2 cont) {
        final boolean[] dropping = {true};
        f_2 filter = new f_2() {
            @Override
            public Object emit(Object value, d6.e_2 cont) {
                if (kind == 1) {
                    // A suspending predicate counts as false in this stub and aborts;
                    // kotlinx.coroutines awaits its answer.
                    if (!Boolean.TRUE.equals(predicate.invoke(value, cont))) {
                        throw new b7.a_2(this);
                    }
                    return collector.emit(value, cont);
                }
                // Likewise, a suspended answer here ends dropping.
                if (dropping[0] && Boolean.TRUE.equals(predicate.invoke(value, cont))) {
                    return kotlin.Unit.INSTANCE;
                }
                dropping[0] = false;
                return collector.emit(value, cont);
            }
        };
        try {
            return upstream.collect(filter, cont);
        } catch (b7.a_2 abort) {
            if (abort.owner != filter) {
                throw abort;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
