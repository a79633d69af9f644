package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * The remote config of one ad network's hooks: its id and name, its options and its components
 * (each a NetworkConfig: the hook scripts and event rules of one part of the network SDK).
 */
public final class AdapterConfig {
    public static final String OPTIONS_KEY = StringFog.decrypt("", "");
    public static final String COMPONENTS_KEY = StringFog.decrypt("", "");
    public static final String MIN_VERSION_KEY = StringFog.decrypt("", "");

    public final String id;
    public final String name;
    public final JSONObject json;
    public AdapterOptions options;
    private final ComponentRegistry registry = new ComponentRegistry();
    private final LinkedHashMap components = new LinkedHashMap();

    public AdapterConfig(String id, String name, JSONObject json) {
        this.id = id;
        this.name = name;
        this.json = json != null ? json : new JSONObject();
        JSONObject parts = this.json.optJSONObject(COMPONENTS_KEY);
        if (parts != null) {
            for (Iterator<String> keys = parts.keys(); keys.hasNext();) {
                String key = keys.next();
                JSONObject part = parts.optJSONObject(key);
                if (part != null) {
                    components.put(key, new NetworkConfig(key, id, part));
                }
            }
        }
    }

    public final ComponentRegistry getRegistry() {
        return registry;
    }

    public final Map getComponents() {
        return components;
    }
}
