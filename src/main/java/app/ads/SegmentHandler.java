package app.ads;

/** Sends user-segment updates through the backend reporter (ActionTask kind 15). */
public final class SegmentHandler {
    public final Reporter reporter;

    public SegmentHandler(Reporter reporter) {
        this.reporter = reporter;
    }
}
