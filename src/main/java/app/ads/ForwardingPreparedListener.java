package app.ads;

import android.media.MediaPlayer;

/* A player's "prepared" listener that forwards the event with its session on the poster thread (TaskRunnable 21). */
public final class ForwardingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlaybackSession session;
    public final MediaPlayerListener delegate;

    public ForwardingPreparedListener(PlaybackSession session, MediaPlayerListener delegate) {
        this.session = session;
        this.delegate = delegate;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        MainThreadPoster.post(new TaskRunnable(this, session, player, 21));
    }
}
