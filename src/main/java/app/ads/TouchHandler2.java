/*
 * Handles a touch in one of two ways chosen by mode: mode 0 passes the event straight to the
 * target TouchOverlayManager and consumes it, and any other mode posts a TouchTask to the main
 * thread and leaves the event unconsumed.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchHandler2 implements TouchHandler {
    public final int mode;
    public final Object target;

    public TouchHandler2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(TouchSource touchSource, View view, MotionEvent motionEvent) {
        // With a mode other than 0 the event is not consumed at once; the posted TouchTask, built
        // with 3, runs later on the main thread, so the caller's MotionEvent may have changed by
        // then.
        switch (this.mode) {
            case 0:
                TouchOverlayManager.dispatchTouch((TouchOverlayManager) this.target, motionEvent);
                return true;
            default:
                MainThreadPoster.post(new TouchTask(this, touchSource, view, motionEvent, 3));
                return false;
        }
    }
}
