/*
 * Turns foreground and background changes into tracked events named foreground and background,
 * with the activity's class name when an activity is given. The reporter is fetched from the
 * task's owner on each call, and a null reporter drops the event silently.
 */
package app.ads;

import android.app.Activity;

import org.json.JSONObject;

/** Reports the app going to the foreground or background (registered when the controller observes sessions). */
public class SessionObserver {
    public final SdkInitTask task;

    public SessionObserver(SdkInitTask task) {
        this.task = task;
    }

    public void onForeground(Activity activity) {
        report("foreground", activity);
    }

    public void onBackground(Activity activity) {
        report("background", activity);
    }

    private void report(String name, Activity activity) {
        // The task is dereferenced here, so a subclass built with a null task must override both
        // callbacks.
        Reporter reporter = ((AdQualityController) task.owner).reporter;
        if (reporter == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            if (activity != null) {
                data.put("activity", activity.getClass().getName());
            }
        } catch (Exception ignored) {
        }
        reporter.track(name, data, null, null);
    }
}
