package app.ads;

import android.content.Context;

import org.json.JSONObject;

/** One report ready to be sent: body, target URL, device facts, and whether the app state changed since the last one. */
public final class ReportPayload {
    public final JSONObject json;
    public final String url;
    public final DeviceInfoCollector deviceInfo;
    public final Context context;
    public final boolean stateChanged;
    /** The offline-cache entry this report sends (deleted there once sent); null when none was stored. */
    public CachedEvent cached;

    public ReportPayload(JSONObject json, String url, DeviceInfoCollector deviceInfo, Context context, boolean stateChanged) {
        this.json = json;
        this.url = url;
        this.deviceInfo = deviceInfo;
        this.context = context;
        this.stateChanged = stateChanged;
    }

    /** The request body: the event plus device facts. */
    public String body() {
        JSONObject body = new JSONObject();
        try {
            body.put("event", json);
            if (deviceInfo != null) {
                body.put("device", deviceInfo.collect(null, stateChanged, true, false));
            }
            body.put("stateChanged", stateChanged);
            body.put("sentAt", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return body.toString();
    }
}
