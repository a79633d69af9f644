package app.ads;

import android.media.MediaPlayer;

public interface MediaPlayerListener2 {
	void onPrepared(PreparedListenerWrapper owner, MediaPlayer obj);
}
