/*
 * Base for events carrying a name, value, category and label, rendered as strings that start with
 * a key. getKey reads the shared config from AppContainer and, while enabled is set, appends the
 * configured entry after SEPARATOR. describe and describeWith both start from that key. Subclasses
 * may override describe, while getKey and describeWith are final.
 */
package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public abstract class TrackingEvent {
    public static final String SEPARATOR = StringFog.decrypt("", "");
    public static final String VALUE_SEPARATOR = StringFog.decrypt("", "");
    public final String name;
    public final String value;
    public final String category;
    public final String label;
    /**
     * Starts true; clearing it makes getKey return the base key without the configured part.
     */
    public boolean enabled;

    public TrackingEvent(String name, String value, String category, String label) {
        this.name = name;
        this.value = value;
        this.category = category;
        this.label = label;
        this.enabled = true;
    }

    /**
     * Built like describe from getKey, name, value, category and label, but the replacement and
     * VALUE_SEPARATOR also pass through StringUtils.appendTo on the same builder.
     */
    public final String describeWith(String replacement) {
        StringBuilder output = new StringBuilder(this.getKey());
        output.append(this.name);
        output.append(StringFog.decrypt("", ""));
        String valueSeparator = VALUE_SEPARATOR;
        output.append(valueSeparator);
        StringUtils.appendTo("", "", replacement, output);
        output.append(StringFog.decrypt("", ""));
        output.append(this.value);
        StringUtils.appendTo("", "", valueSeparator, output);
        return output.append(StringFog.decrypt("", "")).append(this.category)
                .append(StringFog.decrypt("", "")).append(this.label).toString();
    }

    public String describe() {
        return new StringBuilder(this.getKey()).append(this.name).append(StringFog.decrypt("", "")).append(this.value)
                .append(StringFog.decrypt("", "")).append(VALUE_SEPARATOR)
                .append(StringFog.decrypt("", "")).append(this.category)
                .append(StringFog.decrypt("", "")).append(this.label).toString();
    }

    public final String getKey() {
        String key = StringFog.decrypt("", "");
        ConfigHolder holder = AppContainer.configHolder();
        JSONObject config;
        // The config object is read under the holder's lock, but holder.key is read and looked up
        // after the lock is released.
        synchronized (holder) {
            config = (JSONObject) holder.values;
        }
        // optString never yields null, so only an empty or missing entry leaves the base key
        // alone.
        String authKey = config.optString(holder.key);
        // the configured key is appended only while enabled
        return this.enabled && !TextUtils.isEmpty(authKey)
                ? StringUtils.build("", "", new StringBuilder(key).append(SEPARATOR).append(authKey)) : key;
    }
}
