// Stand-in for MulticastFileObserver's file listener (renamed): a change to the watched file sends
// Unit into the observing channel.
package c1;

import java.io.File;

public final class b_2 implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final File file;
    public final z6.t_2 channel;

    public b_2(int variant, File file, z6.t_2 channel) {
        this.file = file;
        this.channel = channel;
    }

    @Override
    public kotlin.Unit invoke(String changed) {
        if (file.getName().equals(changed)) {
            ((z6.s_2) channel).channel.trySend(kotlin.Unit.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
