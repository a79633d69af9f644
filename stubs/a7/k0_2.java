// Stand-in for a kotlinx/DataStore suspend-lambda group (renamed). Variant 1: ChannelFlow's
// collectToFun (the producer sends the flow into its channel). Variant 8: SimpleActor.offer's consumer,
// which handles queued messages until the pending count drops to zero.
package a7;

import kotlin.jvm.functions.Function2;

public final class k0_2 extends f6.j_2 implements Function2<Object, Object, Object> {
    public final Object owner;
    public final int variant;
    public Object scope;

    public k0_2(Object owner, d6.e_2 completion, int variant) {
        super(2, completion);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public d6.e_2 create(Object value, d6.e_2 completion) {
        k0_2 task = new k0_2(owner, completion, variant);
        task.scope = value;
        return task;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((k0_2) create(p1, (d6.e_2) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (variant == 1) {
            return ((d_2) owner).collectTo((z6.t_2) scope, this);
        }
        r0.e0_2.Actor actor = (r0.e0_2.Actor) owner;
        java.util.concurrent.atomic.AtomicInteger pending = actor.pendingCount.delegate;
        do {
            Object message = actor.queue.poll();
            if (message != null && actor.consumeMessage != null) {
                actor.consumeMessage.invoke(message, this);
            }
        } while (pending.decrementAndGet() != 0);
        return kotlin.Unit.INSTANCE;
    }
}
