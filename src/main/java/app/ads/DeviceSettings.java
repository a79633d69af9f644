package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONObject;

/*
 * The session values the device info is built from: keys, user, screen size, token,
 * plugin version and the host's extra JSON (token read under this object's lock).
 */
public final class DeviceSettings {
    public String appKey;
    public String fallbackKey;
    public String userId;
    public String token;
    public String pluginVersion;
    public String extraJson = "{}";
    public int screenWidth;
    public int screenHeight;

    public DeviceSettings() {
    }

    /** From the host's init values and the screen of context. */
    public DeviceSettings(SessionInfo info, Context context) {
        if (info != null) {
            synchronized (info) {
                this.appKey = info.appKey;
                this.fallbackKey = info.appId;
                this.userId = info.userId;
                this.token = info.sessionId;
                if (!info.metaData.isEmpty()) {
                    this.extraJson = new JSONObject(info.metaData).toString();
                }
            }
        }
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            this.screenWidth = metrics.widthPixels;
            this.screenHeight = metrics.heightPixels;
        }
    }
}
