// Stand-in for kotlinx.coroutines.flow.FlowKt (renamed, merged): emitAllImpl and first.
package a7;

import app.flow.CollectContinuation;
import app.flow.SingleValueCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.NoSuchElementException;

public final class z0_2 {
    private z0_2() {
    }

    /** Emits every value the producer's channel holds, then cancels the channel when consume is set. */
    public static Object emitAll(f_2 collector, z6.s_2 producer, boolean consume, d6.e_2 cont) {
        z6.e_2 channel = producer.channel;
        Object value;
        while ((value = channel.poll()) != null) {
            Object emitted = collector.emit(value == b7.c_2.NULL ? null : value, cont);
            if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emitted;
            }
        }
        if (consume) {
            channel.close(null);
        }
        Throwable cause = channel.closeCause;
        if (cause != null) {
            kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(cause));
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * first(): the flow's first value. A collection that suspends resumes here through its
     * CollectContinuation, which keeps the holder and collector; the collector's own abort ends it.
     */
    public static Object first(e_2 flow, d6.e_2 cont) {
        CollectContinuation state;
        if (cont instanceof CollectContinuation && (((CollectContinuation) cont).nextState & Integer.MIN_VALUE) != 0) {
            state = (CollectContinuation) cont;
            state.nextState -= Integer.MIN_VALUE;
        } else {
            state = new CollectContinuation(cont);
        }
        try {
            if (state.nextState == 0) {
                state.$receiver = new kotlin.jvm.internal.Ref.ObjectRef<>();
                state.$receiver.element = b7.c_2.NULL;
                state.$context = new SingleValueCollector(state.$receiver, 0);
                state.nextState = 1;
                if (flow.collect(state.$context, state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            } else {
                kotlin.ResultKt.throwOnFailure(state.$result);
            }
        } catch (b7.a_2 abort) {
            if (abort.owner != state.$context) {
                throw abort;
            }
        }
        if (state.$receiver.element == b7.c_2.NULL) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return state.$receiver.element;
    }
}
