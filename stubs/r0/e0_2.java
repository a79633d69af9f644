// Stand-in for androidx.datastore.core.DataStoreImpl (renamed): its scope, in-memory cache and
// write actor, with the count of active collectors.
package r0;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicInteger;

public class e0_2 {
    public final x6.d0_2 scope;
    public final Cache cache;
    public final Actor actor;
    public final AtomicInteger collectors = new AtomicInteger();

    public e0_2(x6.d0_2 scope, Function2<Object, Object, Object> consumeMessage) {
        this.scope = scope;
        this.cache = new Cache();
        this.actor = new Actor(scope, consumeMessage);
    }

    /** The in-memory cache: the state flow and its current state. */
    public static final class Cache {
        public final a7.g1_2 flow = new a7.g1_2(i1_2.INSTANCE);

        public h1_2 currentState() {
            return (h1_2) flow.getValue();
        }
    }

    /** The write actor: scope, message handler, queue and pending count. */
    public static final class Actor {
        public final x6.d0_2 scope;
        public final Function2<Object, Object, Object> consumeMessage;
        public final z6.e_2 queue = new z6.e_2(Integer.MAX_VALUE);
        public final j5.n_2 pendingCount = new j5.n_2(0);

        public Actor(x6.d0_2 scope, Function2<Object, Object, Object> consumeMessage) {
            this.scope = scope;
            this.consumeMessage = consumeMessage;
        }
    }
}
