// Stand-in for androidx.datastore.core.Message.Update (renamed): a queued write.
package r0;

import kotlin.jvm.functions.Function2;

public final class q0 {
    public final Function2<Object, Object, Object> transform;
    public final x6.r_2 ack;
    public final h1_2 lastState;
    public final kotlin.coroutines.CoroutineContext callerContext;

    public q0(Function2<Object, Object, Object> transform, x6.r_2 ack, h1_2 lastState, kotlin.coroutines.CoroutineContext callerContext) {
        this.transform = transform;
        this.ack = ack;
        this.lastState = lastState;
        this.callerContext = callerContext;
    }
}
