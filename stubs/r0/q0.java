// Stand-in for androidx.datastore.core.Message.Update (renamed): a queued write.
package r0;

import kotlin.jvm.functions.Function2;

public final class q0 {
    public final Function2<Object, Object, Object> a;
    public final x6.r_2 b;
    public final h1_2 c;
    public final kotlin.coroutines.CoroutineContext d;

    public q0(Function2<Object, Object, Object> transform, x6.r_2 ack, h1_2 lastState, kotlin.coroutines.CoroutineContext callerContext) {
        this.a = transform;
        this.b = ack;
        this.c = lastState;
        this.d = callerContext;
    }
}
