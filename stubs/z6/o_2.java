// Stand-in for kotlinx.coroutines.channels.ClosedSendChannelException (renamed).
package z6;

public final class o_2 extends IllegalStateException {
    public o_2(String message) {
        super(message);
    }
}
