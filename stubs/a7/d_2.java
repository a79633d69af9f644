// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlow (renamed): a flow whose values a producer
// sends into a channel (its context, capacity and buffer overflow policy).
package a7;

import kotlin.coroutines.CoroutineContext;

public abstract class d_2 implements e_2 {
    public final CoroutineContext context;
    public final int capacity;
    public final Object onBufferOverflow;

    public d_2(CoroutineContext context, int capacity, Object onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** Sends the flow's values into the producer scope's channel. */
    public abstract Object collectTo(z6.t_2 scope, d6.e_2 cont);

    @Override
    public Object collect(f_2 collector, d6.e_2 cont) {
        return new app.flow.FlowCollectTask(collector, this, cont, 2).invoke(x6.f0_2.scope(cont.getContext()), cont);
    }
}
