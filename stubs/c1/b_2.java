// Stand-in for MulticastFileObserver's file listener (renamed): a change to the watched file sends
// Unit into the observing channel.
package c1;

import java.io.File;

public final class b_2 implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final File a;
    public final z6.t_2 b;

    public b_2(int variant, File file, z6.t_2 channel) {
        this.a = file;
        this.b = channel;
    }

    @Override
    public kotlin.Unit invoke(String changed) {
        if (a.getName().equals(changed)) {
            ((z6.s_2) b).channel.trySend(kotlin.Unit.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
