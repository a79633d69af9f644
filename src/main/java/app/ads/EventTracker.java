package app.ads;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/*
 * Reports events (TaskRunnable 5): the interceptors add to each event, the reporter sends it; a trigger
 * event ends the reporting session (core) once queued (ActionTask 6, TaskRunnable2 1).
 */
public final class EventTracker {
    public final Collection interceptors = new CopyOnWriteArraySet();
    public final Reporter sender;
    public final ReportCore core;

    public EventTracker(Reporter sender, ReportCore core) {
        this.sender = sender;
        this.core = core;
    }

    public final void track(String id, JSONObject event) {
        MainThreadPoster.runInBackground(new TaskRunnable(this, id, event != null ? event : new JSONObject(), 5));
    }
}
