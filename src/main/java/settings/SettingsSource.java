package settings;

import org.json.JSONObject;

/**
 * The library's endpoint settings: where the backend is, the report paths, the SDK version, and the remote config
 * section ({@code values}) the report path, field filters and size limits are read from.
 * The backend base URL is a setting: {@link #setBaseUrl(String)} before initialising (tests point it at 127.0.0.1).
 */
public class SettingsSource {

    /** Backend base URL used by every settings object created after it is set. */
    public static volatile String baseUrl = "http://127.0.0.1:8080";

    public static void setBaseUrl(String url) {
        if (url != null) {
            while (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            baseUrl = url;
        }
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** Reports are sent to {@code reportUrl + path}. */
    public final String reportUrl;
    /** The remote config JSON is fetched from here. */
    public final String configUrl;
    public final String sdkVersion;
    public final String defaultPath = "/events";
    public final String debugPath = "/events/test";
    /** Remote config section read by the reporter; replaced whole under the object's lock. */
    public Object values = new JSONObject();
    /** The per-network field filters ({@code app.ads.MediationConfig}); null until config arrives. */
    public Object mediation;

    public SettingsSource(String sdkVersion) {
        String base = baseUrl;
        this.reportUrl = base;
        this.configUrl = base + "/config";
        this.sdkVersion = sdkVersion;
    }

    public final synchronized JSONObject getValues() {
        return (JSONObject) values;
    }

    public final synchronized void setValues(JSONObject json) {
        if (json != null) {
            values = json;
        }
    }
}
