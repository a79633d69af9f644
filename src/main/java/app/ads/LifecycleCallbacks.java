/*
 * One lifecycle listener class serves several unrelated jobs, chosen by the integer role given at
 * construction. The target is cast to a different type per role, so role and target must be paired
 * correctly or the cast fails. Role 1 posts activity tasks on foreground and background, and role
 * 4 drives a Throttle. Role 2 schedules and cancels a delayed action on a ProxyRecorder's Handler,
 * role 3 records pause and resume on a ClickHandlerBase, and role 0 reacts only to destruction.
 * Any other role makes every callback a no-op.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

// LIFECYCLE CALLBACKS — the role field selects what each callback does;
// target is the object that role acts on.

public final class LifecycleCallbacks extends LifecycleBase {

    public final int role;
    public final Object target;

    public LifecycleCallbacks(Object target, int role) {
        super();
        this.role = role;
        this.target = target;
    }

    @Override
    public void onBackground(Activity activity) {
        switch (role) {
            case 1: {
                // Role 1 posts the same ActivityTask type for both transitions, with 1 for
                // background and 0 for foreground.
                MainThreadPoster.post(new ActivityTask(this, 1));
                return;
            }
            // The throttle is released on every background transition, whether or not anything is
            // pending.
            case 4: {
                ((Throttle) target).release();
                return;
            }
            default:
        }
    }

    @Override
    public void onForeground(Activity activity) {
        switch (role) {
            case 1: {
                MainThreadPoster.post(new ActivityTask(this, 0));
                return;
            }
            case 4: {
                Throttle throttle = (Throttle) target;
                // The pending flag is cleared right after posting. A second foreground without a
                // new pending request therefore posts no further ResumeTask.
                if (throttle.pending) {
                    MainThreadPoster.post(new ResumeTask(throttle, 0));
                    throttle.pending = false;
                }
                return;
            }
            default:
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (role) {
            case 2: {
                ((Handler) ((ProxyRecorder) target).sink).removeCallbacksAndMessages(null);
                return;
            }
            default:
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (role) {
            case 0: {
                MainThreadPoster.postAtFront(new TaskRunnable2(this, 4));
                return;
            }
            case 2: {
                ((Handler) ((ProxyRecorder) target).sink).removeCallbacksAndMessages(null);
                return;
            }
            default:
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (role) {
            // removeCallbacksAndMessages(null) in the other role-2 callbacks clears every message
            // queued on this Handler, not only this one. Action 14 therefore runs only if none of
            // those callbacks arrives within the 500 ms window.
            case 2: {
                // Posted with a 500 ms delay; removed again by the other callbacks
                ProxyRecorder adCallback = (ProxyRecorder) target;
                ((Handler) adCallback.sink).postDelayed(
                        new ActionTask(14, adCallback, activity), 500L);
                return;
            }
            case 3: {
                ClickHandlerBase handler = (ClickHandlerBase) target;
                // Pause and resume are recorded with parameters built from the activity, giving
                // role 3 a paired PAUSED and RESUMED trail.
                handler.record(ClickEvents.PAUSED, ClickHandlerBase.buildParams(handler, activity));
                return;
            }
            default:
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (role) {
            case 2: {
                ProxyRecorder adCallback = (ProxyRecorder) target;
                // skipNulls works as a one-shot flag here. The first resume after it is set
                // notifies the ActivityTracker held in name, and clearing the flag first stops
                // later resumes from repeating that call.
                if (adCallback.skipNulls) {
                    adCallback.skipNulls = false;
                    ((ActivityTracker) adCallback.name).onResumed(activity);
                }
                ((Handler) adCallback.sink).removeCallbacksAndMessages(null);
                return;
            }
            case 3: {
                ClickHandlerBase handler = (ClickHandlerBase) target;
                handler.record(ClickEvents.RESUMED, ClickHandlerBase.buildParams(handler, activity));
                return;
            }
            default:
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (role) {
            case 2: {
                ((Handler) ((ProxyRecorder) target).sink).removeCallbacksAndMessages(null);
                return;
            }
            default:
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (role) {
            case 2: {
                ((Handler) ((ProxyRecorder) target).sink).removeCallbacksAndMessages(null);
                return;
            }
            default:
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (role) {
            case 2: {
                ((Handler) ((ProxyRecorder) target).sink).removeCallbacksAndMessages(null);
                return;
            }
            default:
        }
    }
}
