// Stand-in for kotlinx.coroutines.channels.Channel(...) factory (renamed onto a merged host class).
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {
    }

    public static z6.e_2 channel(int capacity, int defaults, Object onBufferOverflow) {
        // -2 (BUFFERED) and -1 (CONFLATED/unlimited forms) take the default buffer of 64
        return new z6.e_2(capacity < 0 ? (capacity == -2 ? 64 : Integer.MAX_VALUE) : capacity);
    }
}
