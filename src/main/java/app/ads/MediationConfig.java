package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/*
 * Remote settings for the reflective WebView-client search and the event filters:
 * the config values plus the keys read from them and their defaults.
 */
public final class MediationConfig {
    public JSONObject values;
    public String fieldPathKey = "webViewClientPath";
    public String fieldDepthKey = "webViewClientDepth";
    public String nestedPathKey = "webViewClientNestedPath";
    public String nestedDepthKey = "webViewClientNestedDepth";
    public String filterKey = "removedEventFields";
    // Class-name prefixes the search may walk through from a WebView to its client
    public List defaultFieldPath = new ArrayList(Arrays.asList("android.webkit.", "com.android.webview.", "org.chromium.", "com.google.android.webview."));
    // Inside a wrapping client: no restriction
    public ArrayList defaultNestedPath = new ArrayList();

    public MediationConfig() {
        this(new JSONObject());
    }

    public MediationConfig(JSONObject values) {
        this.values = values != null ? values : new JSONObject();
    }
}
