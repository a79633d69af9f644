// Stand-in for kotlinx.coroutines.channels.ChannelResult.Failed (renamed).
package z6;

public class k_2 {
    @Override
    public String toString() {
        return "Failed";
    }
}
