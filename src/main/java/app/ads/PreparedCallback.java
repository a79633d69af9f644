/*
 * Receives a media player's prepared event along with its reporting wrapper.
 */
package app.ads;

import android.media.MediaPlayer;

public interface PreparedCallback {
	void onPrepared(PreparedListenerWrapper owner, MediaPlayer obj);
}
