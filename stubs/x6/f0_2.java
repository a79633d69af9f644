// Stand-in for kotlinx.coroutines top-level functions (renamed, merged): ensureActive,
// newCoroutineContext, withContext, CompletableDeferred() and launch. There is no
// dispatcher here: blocks run on the calling thread until they suspend.
package x6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class f0_2 {
    private f0_2() {
    }

    /** A scope over the given context. */
    public static d0_2 scope(final CoroutineContext context) {
        return () -> context;
    }

    /** Jobs are not modelled by this stand-in, so a context is always active. */
    public static void ensureActive(CoroutineContext context) {
    }

    public static CoroutineContext newCoroutineContext(d0_2 scope, CoroutineContext context) {
        return scope.getCoroutineContext().plus(context);
    }

    public static Object withContext(CoroutineContext context, Function2<Object, Object, Object> block, d6.e_2 cont) {
        return block.invoke(scope(cont.getContext().plus(context)), cont);
    }

    public static r_2 completableDeferred() {
        return new r_2();
    }

    public static r_2 launch(d0_2 scope, CoroutineContext context, Function2<Object, Object, Object> block, int defaults) {
        r_2 job = new r_2();
        Object result;
        try {
            result = block.invoke(context == null ? scope : scope(newCoroutineContext(scope, context)), job);
        } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            job.complete(result);
        }
        return job;
    }
}
