// Stand-in for kotlinx.coroutines.channels.ProduceKt.awaitClose (renamed): runs onClose once the
// producer's channel is closed, suspending until then.
package c2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class f_2 {
    private f_2() {
    }

    public static Object awaitClose(z6.t_2 scope, final kotlin.jvm.functions.Function0<?> onClose, final d6.e_2 cont) {
        z6.e_2 channel = ((z6.s_2) scope).channel;
        if (channel.isClosed()) {
            onClose.invoke();
            return kotlin.Unit.INSTANCE;
        }
        channel.invokeOnClose(() -> {
            onClose.invoke();
            cont.resumeWith(kotlin.Unit.INSTANCE);
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
