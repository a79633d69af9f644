// Stand-in for kotlinx.coroutines.channels.ChannelResult.Closed (renamed): a failure with its cause.
package z6;

public final class j_2 extends k_2 {
    public final Throwable cause;

    public j_2(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Closed(" + cause + ")";
    }
}
