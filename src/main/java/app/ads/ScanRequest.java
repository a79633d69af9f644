package app.ads;

/** Target of ActionTask kind 23: run a hook-script function over the views found (script scope, environment). */
public final class ScanRequest {
    public final ClickTracker matcher;
    public final Scope layout;
    public final ClickHandlerBase options;

    public ScanRequest(ClickTracker matcher, Scope layout, ClickHandlerBase options) {
        this.matcher = matcher;
        this.layout = layout;
        this.options = options;
    }
}
