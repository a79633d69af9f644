package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

/* Options of one network's hooks from the remote config (the adapter config's options object). */
public final class AdapterOptions {
    public static final String READY_KEY = StringFog.decrypt("", "");

    public final JSONObject json;

    public AdapterOptions(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /** Whether the hooks may start at once, without waiting for the network's own initialisation. */
    public final boolean isReady() {
        return json.optBoolean(READY_KEY, true);
    }
}
