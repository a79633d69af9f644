package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The install id: a random UUID made on the first start and kept in the app's preferences. */
public final class IdProvider {
    private static final String PREFS = "aq_install";
    private static final String KEY = "install_id";
    private static String cached;

    private IdProvider() {
    }

    public static synchronized String getId(Context context) {
        if (cached != null) {
            return cached;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY, null);
        if (id == null || id.length() == 0) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, id).commit();
        }
        cached = id;
        return id;
    }
}
