/*
 * Passes session events on to the controller held as the task's owner. A start writes the new id
 * into the controller's session info and tracks session_start. An end tracks session_end with the
 * ended id and its duration.
 */
package app.ads;

import org.json.JSONObject;

/** Keeps the session id in the session info and reports each session start and end. */
public class SessionListener {
    public final SdkInitTask task;

    public SessionListener(SdkInitTask task) {
        this.task = task;
    }

    public void onSessionStart(String sessionId) {
        // The owner is cast without a check, so the task must be non-null and its owner an
        // AdQualityController, or this call throws.
        AdQualityController controller = (AdQualityController) task.owner;
        // The id is stored even when there is no reporter; only the tracking is skipped then.
        AdQualityController.sessionInfo(controller).sessionId = sessionId;
        Logger.debug(SessionTracker.TAG, "session started " + sessionId);
        if (controller.reporter != null) {
            controller.reporter.track("session_start", new JSONObject(), null, null);
        }
    }

    public void onSessionEnd(String sessionId, long durationMs) {
        AdQualityController controller = (AdQualityController) task.owner;
        // Without a reporter, nothing is built or sent.
        if (controller.reporter == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("endedSession", sessionId);
            data.put("durationMs", durationMs);
        } catch (Exception ignored) {
        }
        controller.reporter.track("session_end", data, null, null);
    }
}
