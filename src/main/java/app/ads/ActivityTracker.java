package app.ads;

import android.app.Activity;

/*
 * Told when the app went to the background (onActivity) and when it came back (onResumed).
 */
public interface ActivityTracker {
    void onActivity(Activity activity);

    void onResumed(Activity activity);
}
