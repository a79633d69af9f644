package app.ads;

import org.json.JSONObject;

/** One parameter of a network's hook definition ({@link NetworkConfig#parameters}): its settings as configured. */
public final class ParameterConfig {
    public final JSONObject values;

    public ParameterConfig(JSONObject json) {
        this.values = json != null ? json : new JSONObject();
    }

    public Object get(String key) {
        return values.opt(key);
    }
}
