// Stand-in for a boxed kotlinx.coroutines.channels.ChannelResult (renamed): Unit, or a k_2 failure.
package z6;

public final class l_2 {
    public final Object holder;

    public l_2(Object holder) {
        this.holder = holder;
    }

    public boolean isSuccess() {
        return !(holder instanceof k_2);
    }
}
