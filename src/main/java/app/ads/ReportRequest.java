package app.ads;

import tracking.ReportSession;

/** Target of ActionTask kind 16: send one event through the session's reporter. */
public final class ReportRequest {
    public final ReportSession session;

    public ReportRequest(ReportSession session) {
        this.session = session;
    }
}
