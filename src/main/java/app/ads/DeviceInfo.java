package app.ads;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** Device and app facts sent with every report. */
public final class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("os", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("apiLevel", Build.VERSION.SDK_INT);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            json.put("locale", Locale.getDefault().toString());
            if (context != null) {
                json.put("bundleId", context.getPackageName());
            }
            JSONObject screen = DeviceKeys.screenInfo();
            if (screen != null && screen.length() > 0) {
                json.put("screen", screen);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
