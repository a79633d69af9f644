/*
 * Reads, writes and removes string values in a private SharedPreferences file named at
 * construction. Writes and removals are committed synchronously.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file of string values. */
public final class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String read(String key) {
        // Null when the key is absent.
        return preferences.getString(key, null);
    }

    public void write(String key, String value) {
        // commit blocks until the value is stored, so a read right after sees it.
        preferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
