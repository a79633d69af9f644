/*
 * Single-method callback that receives a PlaybackSession and the MediaPlayer it concerns.
 */
package app.ads;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
    void onMediaPrepared(PlaybackSession session, MediaPlayer player);
}
