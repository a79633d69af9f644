// Stand-in for kotlinx.coroutines.flow.FlowKt (renamed, merged): emitAllImpl (i) and first (j).
package a7;

import app.flow.CollectContinuation;
import app.flow.SingleValueCollector;
import java.util.NoSuchElementException;

public final class z0_2 {
    private z0_2() {
    }

    /** Emits every value the producer's channel holds, then cancels the channel when consume is set. */
    public static Object i(f_2 collector, z6.s_2 producer, boolean consume, d6.e_2 cont) {
        z6.e_2 channel = producer.d;
        Object value;
        while ((value = channel.poll()) != null) {
            Object emitted = collector.emit(value == b7.c_2.b ? null : value, cont);
            if (emitted == e6.a_2.COROUTINE_SUSPENDED) {
                return emitted;
            }
        }
        if (consume) {
            channel.close(null);
        }
        Throwable cause = channel.closeCause;
        if (cause != null) {
            a4.c1_2.H(new z5.g_2(cause));
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The first value of the flow; with a null flow, the value a resumed collection stored. */
    public static Object j(e_2 flow, d6.e_2 cont) {
        kotlin.jvm.internal.y_2 holder;
        if (flow == null && cont instanceof CollectContinuation) {
            CollectContinuation resumed = (CollectContinuation) cont;
            a4.c1_2.H(resumed.$result);
            holder = resumed.$receiver;
        } else {
            holder = new kotlin.jvm.internal.y_2();
            holder.a = b7.c_2.b;
            SingleValueCollector collector = new SingleValueCollector(holder, 0);
            try {
                Object collected = flow.collect(collector, cont);
                if (collected == e6.a_2.COROUTINE_SUSPENDED) {
                    return collected;
                }
            } catch (b7.a_2 abort) {
                if (abort.a != collector) {
                    throw abort;
                }
            }
        }
        if (holder == null || holder.a == b7.c_2.b) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return holder.a;
    }
}
