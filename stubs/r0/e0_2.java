// Stand-in for androidx.datastore.core.DataStoreImpl (renamed): its scope (c), in-memory cache (h) and
// write actor (l), with the count of active collectors.
package r0;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicInteger;

public class e0_2 {
    public final x6.d0_2 c;
    public final Cache h;
    public final Actor l;
    public final AtomicInteger collectors = new AtomicInteger();

    public e0_2(x6.d0_2 scope, Function2<Object, Object, Object> consumeMessage) {
        this.c = scope;
        this.h = new Cache();
        this.l = new Actor(scope, consumeMessage);
    }

    /** The in-memory cache: the state flow (b) and its current state (j). */
    public static final class Cache {
        public final a7.g1_2 b = new a7.g1_2(i1_2.INSTANCE);

        public h1_2 j() {
            return (h1_2) b.getValue();
        }
    }

    /** The write actor: scope (a), message handler (b), queue (c) and pending count (d). */
    public static final class Actor {
        public final x6.d0_2 a;
        public final Function2<Object, Object, Object> b;
        public final Object c = new z6.e_2(Integer.MAX_VALUE);
        public final Object d = new j5.n_2(0);

        public Actor(x6.d0_2 scope, Function2<Object, Object, Object> consumeMessage) {
            this.a = scope;
            this.b = consumeMessage;
        }
    }
}
