package app.ads;

import java.util.HashMap;

/* The named trackers (TaskRunnable 12 adds one under the registry's lock). */
public final class TrackerRegistry {
    private static final TrackerRegistry INSTANCE = new TrackerRegistry();

    public final HashMap trackers = new HashMap();

    public static TrackerRegistry getInstance() {
        return INSTANCE;
    }

    public static void register(Tracker tracker) {
        if (tracker != null) {
            MainThreadPoster.post(new TaskRunnable(INSTANCE, tracker.name, tracker, 12));
        }
    }

    /** Tracks the activity lifecycle for processor under name (TaskRunnable2 7 adds its callbacks to the pool). */
    public final void track(EventProcessor processor, String name) {
        MainThreadPoster.post(new TrackerTask(new Tracker(name, new LifecycleCallbacks(processor, 3))));
    }
}
