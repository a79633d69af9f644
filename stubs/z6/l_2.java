// Stand-in for a boxed kotlinx.coroutines.channels.ChannelResult (renamed): Unit, or a k_2 failure.
package z6;

public final class l_2 {
    public final Object a;

    public l_2(Object holder) {
        this.a = holder;
    }

    public boolean isSuccess() {
        return !(a instanceof k_2);
    }
}
