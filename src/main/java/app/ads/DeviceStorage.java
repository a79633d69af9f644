package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/** Device-side store of the library: the last remote config and small values kept between starts. */
public final class DeviceStorage {
    private static final String PREFS = "aq_device_storage";
    private static final String CONFIG_KEY = "config";
    private static final String CONFIG_TIME_KEY = "config_time";

    public final Context context;
    private final SharedPreferences preferences;

    public DeviceStorage(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String read(String key) {
        return preferences.getString(key, null);
    }

    public void write(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The cached remote config, or null when none was stored or it cannot be parsed. */
    public JSONObject loadConfig() {
        String text = preferences.getString(CONFIG_KEY, null);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public long configTime() {
        return preferences.getLong(CONFIG_TIME_KEY, 0L);
    }

    public void saveConfig(JSONObject config) {
        preferences.edit().putString(CONFIG_KEY, config.toString()).putLong(CONFIG_TIME_KEY, System.currentTimeMillis()).apply();
    }
}
