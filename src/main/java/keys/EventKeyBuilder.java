package keys;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

import org.json.JSONObject;

/* Keys of the offline event cache: the store's name, the key separator, then a time-ordered unique id. */
public final class EventKeyBuilder {
    private EventKeyBuilder() {
    }

    /** The key to store data under in the store called name; null when there is nothing to store. */
    public static String build(String name, JSONObject data) {
        if (name == null || name.length() == 0 || data == null) {
            return null;
        }
        return name + StringFog.decrypt("", "") + System.currentTimeMillis() + "-" + UUID.randomUUID();
    }
}
