// Stand-in for kotlinx.coroutines.channels.ProducerCoroutine (renamed): runs the producer block (U)
// against its channel (d), which it closes when the block ends.
package z6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class s_2 implements t_2, d6.e_2 {
    public final CoroutineContext a;
    public final e_2 d;

    public s_2(CoroutineContext context, e_2 channel) {
        this.a = context;
        this.d = channel;
    }

    public void U(x6.e0_2 start, Object receiver, Function2<Object, Object, Object> block) {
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
        return a;
    }

    @Override
    public CoroutineContext getContext() {
        return a;
    }

    @Override
    public void resumeWith(Object result) {
        d.close(result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
    }
}
