package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/*
 * Activity lifecycle observer with no-op defaults; the lifecycle pool also calls the
 * synthetic onForeground/onBackground when the app comes back or leaves.
 */
public abstract class LifecycleBase implements Application.ActivityLifecycleCallbacks {

    public LifecycleBase() {
    }

    public void onForeground(Activity activity) {
    }

    public void onBackground(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
