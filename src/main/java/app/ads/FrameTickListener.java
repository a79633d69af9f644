/*
 * A Choreographer frame callback that posts its FrameTask through MainThreadPoster each time it
 * fires. Any throwable from posting is logged, so it does not escape into the frame loop.
 */
package app.ads;

import android.view.Choreographer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FrameTickListener implements Choreographer.FrameCallback {
    public final FrameTask task;

    public FrameTickListener(FrameTask task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            MainThreadPoster.post(this.task);
        } catch (Throwable th) {
            String tag = StringFog.decrypt("", "");
            Logger.logException(tag, tag, StringFog.decrypt("", ""), th, null, false);
        }
    }
}
