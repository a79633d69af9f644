package app.ads;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

import runtime.CallContext;

/*
 * The library's wrapper of a player's "prepared" listener, which a hook script sets through a
 * ForwardingPreparedListener or a PreparedRelay: reports the event to its adapter, then forwards it to the
 * listener that was set before.
 */
public final class PreparedListenerWrapper
        implements PlaybackSession, MediaPlayerListener, PreparedCallback, ValueProvider {
    public final AdOwner owner;
    public final MediaPlayer.OnPreparedListener listener;
    public final CallContext context;

    public PreparedListenerWrapper(AdOwner owner, Object listener, CallContext context) {
        this.owner = owner;
        this.listener = (MediaPlayer.OnPreparedListener) listener;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return listener;
    }

    @Override
    public final void onMediaPrepared(PlaybackSession session, MediaPlayer player) {
        onPrepared(this, player);
    }

    @Override
    public final void onPrepared(PreparedListenerWrapper wrapper, MediaPlayer player) {
        owner.reportCallback(this, context, StringFog.decrypt("", ""), new Object[]{player});
        if (listener != null) {
            listener.onPrepared(player);
        }
    }
}
