package tracking;

/** Ties a report send to its reporter and to the store helper whose pending-send state it clears when done. */
public final class ReportSession {
    /** The backend reporter ({@code app.ads.Reporter}). */
    public final Object reporter;
    /** The event-store helper ({@code app.ads.AppHelper}); may be null when no store is open. */
    public final Object helper;

    public ReportSession(Object reporter, Object helper) {
        this.reporter = reporter;
        this.helper = helper;
    }
}
