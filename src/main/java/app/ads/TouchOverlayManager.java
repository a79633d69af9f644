package app.ads;

import android.app.Activity;
import android.view.MotionEvent;

/*
 * Keeps the last user touch (ActionTask 2 stores it under this object's lock). As a lifecycle
 * observer in the Pool it puts a TouchSource in front of each resumed activity's window,
 * with a TouchHandler2 (mode 0) that hands the touches here.
 */
public final class TouchOverlayManager extends LifecycleBase {
    private static TouchOverlayManager instance;

    public TouchEvent lastTouch;
    public final TouchHandler2 handler = new TouchHandler2(this, 0);

    /** The manager, added to the lifecycle pool on first use. */
    public static synchronized TouchOverlayManager getInstance() {
        if (instance == null) {
            instance = new TouchOverlayManager();
            Pool pool = Pool.getInstance();
            synchronized (pool) {
                pool.items.add(instance);
            }
            java.lang.ref.Reference ref = pool.activityRef;
            Activity current = ref != null ? (Activity) ref.get() : null;
            if (current != null) {
                instance.onActivityResumed(current);
            }
        }
        return instance;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            TouchSource source = TouchSource.install(activity);
            if (source != null) {
                source.addHandler(handler);
            }
        } catch (Throwable error) {
            StringUtils.logError("TouchOverlayManager", "install", error, false);
        }
    }

    public static void dispatchTouch(TouchOverlayManager manager, MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            MainThreadPoster.runInBackground(new ActionTask(2, manager, MotionEvent.obtain(event)));
        }
    }

    public final synchronized TouchEvent getLastTouch() {
        return lastTouch;
    }
}
