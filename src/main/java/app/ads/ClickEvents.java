package app.ads;

/*
 * Event names the hook scripts hear for activity pause/resume (LifecycleCallbacks role 3).
 */
public final class ClickEvents {
    public static final String PAUSED = "activityPaused";
    public static final String RESUMED = "activityResumed";

    private ClickEvents() {
    }
}
