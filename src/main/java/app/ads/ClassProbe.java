package app.ads;

import android.app.Activity;
import android.os.Bundle;

/*
 * Checks on a worker whether an activity class is present (TaskRunnable2 27); when it is, the probe joins the
 * lifecycle pool (TaskRunnable2 29) and hands the events of that class's activities to the owner's callbacks
 * (ActivityEventTask: created 24, resumed 25, paused 28).
 */
public final class ClassProbe extends LifecycleBase {
    public final Config config;
    public final ActivityEventTask.Owner owner;
    public volatile Class loadedClass;

    public ClassProbe(String className, LifecycleBase callbacks) {
        this.config = new Config(className);
        this.owner = new ActivityEventTask.Owner(callbacks);
    }

    public final void start() {
        MainThreadPoster.runInBackground(new TaskRunnable2(this, 27));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        post(activity, 24);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        post(activity, 25);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        post(activity, 28);
    }

    private void post(Activity activity, int kind) {
        Class type = loadedClass;
        if (type != null && type.isInstance(activity)) {
            MainThreadPoster.post(new ActivityEventTask(owner, activity, kind));
        }
    }

    public static final class Config {
        public final String className;

        public Config(String className) {
            this.className = className;
        }
    }
}
