package app.ads;

import android.media.MediaPlayer;

/* A player's "prepared" listener that relays the event to the wrapper's listener on the poster thread (TaskRunnable 22). */
public final class PreparedRelay implements MediaPlayer.OnPreparedListener {
    public final PreparedListenerWrapper owner;
    public final PreparedCallback delegate;

    public PreparedRelay(PreparedListenerWrapper owner, PreparedCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        MainThreadPoster.post(new TaskRunnable(this, owner, player, 22));
    }
}
