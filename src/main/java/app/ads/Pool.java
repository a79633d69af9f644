/*
 * A lazily made singleton. register attaches it to the application's lifecycle callbacks and moves
 * that registration when the application changes. Each callback takes a snapshot of the observers
 * under the lock and then calls them outside it. startedCount decides when onForeground fires
 * before onActivityStarted and when onBackground fires after onActivityStopped.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/*
 * The one object registered with the Application: keeps the current activity and fans every activity
 * lifecycle callback out to the observers in items (LifecycleBase instances), adding the synthetic
 * onForeground/onBackground when the first activity starts or the last one stops.
 */
public final class Pool implements Application.ActivityLifecycleCallbacks {
    /**
     * Created on first use inside the synchronized getInstance.
     */
    private static Pool instance;

    /** Lifecycle observers; add/remove under the pool's lock. */
    public final ArrayList items = new ArrayList();
    /** The activity last resumed, or null. */
    public volatile Reference activityRef;
    /**
     * The number of activities started and not yet stopped. It is reset to 0 when the application
     * changes.
     */
    private int startedCount;
    private Application application;

    public static synchronized Pool getInstance() {
        if (instance == null) {
            instance = new Pool();
        }
        return instance;
    }

    /**
     * Registers the pool with the application of context (once per application); an Activity given here is the
     * current one until another resumes.
     */
    public static void register(Context context) {
        if (context == null) {
            return;
        }
        Pool pool = getInstance();
        Context appContext = context.getApplicationContext();
        Application previous;
        synchronized (pool) {
            if (!(appContext instanceof Application)) {
                return;
            }
            // The application is swapped under the lock, but registering and unregistering happen
            // outside it. Calling register again with the same application changes nothing.
            previous = pool.application;
            if (previous != appContext) {
                pool.application = (Application) appContext;
                pool.activityRef = null;
                pool.startedCount = 0;
            }
        }
        if (previous != appContext) {
            if (previous != null) {
                previous.unregisterActivityLifecycleCallbacks(pool);
            }
            ((Application) appContext).registerActivityLifecycleCallbacks(pool);
        }
        // Only fills an empty slot. A later onActivityResumed replaces it.
        if (context instanceof Activity && pool.activityRef == null) {
            pool.activityRef = new WeakReference(context);
        }
    }

    /**
     * Copies the list so observers can add or remove items during a callback without a
     * ConcurrentModificationException. Items that are not LifecycleBase are skipped.
     */
    private ArrayList observers() {
        ArrayList list = new ArrayList();
        synchronized (this) {
            for (Object item : items) {
                if (item instanceof LifecycleBase) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        for (Object o : observers()) {
            ((LifecycleBase) o).onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean foreground;
        synchronized (this) {
            // The post-increment makes this true only on the step from 0 to 1, the first activity
            // to start.
            foreground = startedCount++ == 0;
        }
        for (Object o : observers()) {
            if (foreground) {
                ((LifecycleBase) o).onForeground(activity);
            }
            ((LifecycleBase) o).onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = new WeakReference(activity);
        for (Object o : observers()) {
            ((LifecycleBase) o).onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Object o : observers()) {
            ((LifecycleBase) o).onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean background;
        synchronized (this) {
            // Math.max keeps the count at zero or above when a stop arrives without a counted
            // start. For example, if the pool registers while an activity is already started, its
            // stop leaves the count at 0 and still reports background.
            startedCount = Math.max(0, startedCount - 1);
            background = startedCount == 0;
        }
        for (Object o : observers()) {
            ((LifecycleBase) o).onActivityStopped(activity);
            // onBackground comes after onActivityStopped for each observer.
            if (background) {
                ((LifecycleBase) o).onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (Object o : observers()) {
            ((LifecycleBase) o).onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the current one; destroying any
        // other activity leaves it as it is.
        Reference ref = activityRef;
        if (ref != null && ref.get() == activity) {
            activityRef = null;
        }
        for (Object o : observers()) {
            ((LifecycleBase) o).onActivityDestroyed(activity);
        }
    }
}
