package app.ads;

/*
 * Event names the hook scripts hear: activity pause/resume (LifecycleCallbacks role 3), the app leaving and coming
 * back (AdManager as the ActivityTracker of roles 1 and 2), the monitoring script's answers (EventProcessor).
 */
public final class ClickEvents {
    public static final String PAUSED = "activityPaused";
    public static final String RESUMED = "activityResumed";
    public static final String LEFT = "appLeft";
    public static final String RETURNED = "appReturned";
    public static final String BRIDGE_ANSWER = "bridgeAnswer";

    private ClickEvents() {
    }
}
