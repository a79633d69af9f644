package app.ads;

/*
 * What a ViewTracker reports with its events: the context name and whether to add details.
 */
public final class TrackingConfig {
    public final String contextName;
    public final boolean verbose;

    public TrackingConfig(String contextName, boolean verbose) {
        this.contextName = contextName;
        this.verbose = verbose;
    }
}
