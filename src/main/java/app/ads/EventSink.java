/*
 * Turns a named hook event into a report and a broadcast, but only while the controller is
 * enabled. The values become a JSON array under "values" and go to the controller's reporter. If
 * there are broadcast targets, a copy of the target list and a name/data event are handed to an
 * ActionTask posted in the background.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Records hook events (e.g. a full-screen ad shown): reports them and broadcasts them to in-app receivers. */
public final class EventSink {
    public final AdQualityController controller;

    public EventSink(AdQualityController controller) {
        this.controller = controller;
    }

    public void record(String name, List<String> values) {
        boolean enabled;
        // The flag is read under the controller's lock. A disabled controller drops the event with
        // no report and no broadcast.
        synchronized (controller) {
            enabled = controller.enabled;
        }
        if (!enabled) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // A null values list is reported as an empty array.
            data.put("values", new JSONArray(values != null ? values : new ArrayList<String>()));
        } catch (Exception ignored) {
        }
        Reporter reporter = controller.reporter;
        if (reporter != null) {
            reporter.track(name, data, null, null);
        }
        ArrayList targets;
        synchronized (controller.broadcastTargets) {
            // Copying under the list's lock lets the background task iterate without holding it
            // while targets change.
            targets = new ArrayList(controller.broadcastTargets);
        }
        if (!targets.isEmpty()) {
            JSONObject event = new JSONObject();
            try {
                event.put("name", name);
                event.put("data", data);
            } catch (Exception ignored) {
            }
            ThreadUtils.postInBackground(new ActionTask(targets, event));
        }
    }
}
