// Stand-in for kotlinx.coroutines.channels.ChannelResult.Closed (renamed): a failure with its cause (a).
package z6;

public final class j_2 extends k_2 {
    public final Throwable a;

    public j_2(Throwable cause) {
        this.a = cause;
    }

    @Override
    public String toString() {
        return "Closed(" + a + ")";
    }
}
