// Stand-in for kotlinx.coroutines.channels.ProducerCoroutine (renamed): runs the producer block (start)
// against its channel, which it closes when the block ends.
package z6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class s_2 implements t_2, d6.e_2 {
    public final CoroutineContext context;
    public final e_2 channel;

    public s_2(CoroutineContext context, e_2 channel) {
        this.context = context;
        this.channel = channel;
    }

    /**
     * Ignores the start mode: the block runs at once on the calling thread, even for LAZY, which
     * the library defers.
     */
    public void start(x6.e0_2 start, Object receiver, Function2<Object, Object, Object> block) {
        Object result;
        try {
            result = block.invoke(receiver, this);
        } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            resumeWith(result);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        channel.close(result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
    }
}
