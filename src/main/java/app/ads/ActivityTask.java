package app.ads;

import android.app.Activity;

import java.lang.ref.Reference;

/*
 * Role-1 LifecycleCallbacks work on the poster thread: kind 0 the app came to the
 * foreground, kind 1 it went to the background; the target tracker is told.
 */
public final class ActivityTask extends BaseHandler {
    public final LifecycleCallbacks callbacks;
    public final int kind;

    public ActivityTask(LifecycleCallbacks callbacks, int kind) {
        super();
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final void execute() {
        if (!(callbacks.target instanceof ActivityTracker)) {
            return;
        }
        ActivityTracker tracker = (ActivityTracker) callbacks.target;
        Reference ref = Pool.getInstance().activityRef;
        Activity activity = ref != null ? (Activity) ref.get() : null;
        if (kind == 0) {
            tracker.onResumed(activity);
        } else {
            tracker.onActivity(activity);
        }
    }
}
