package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Integrity check of the device settings: developer options ({@code enabled} when off) and USB debugging
 * ({@code visible} when off). Codes: 1 developer options on, 2 USB debugging on.
 */
public final class ConfigStore {

    public static StateSnapshot load(Context context) {
        ContentResolver resolver = context.getContentResolver();
        boolean developerOptionsOff =
                Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0;
        boolean adbOff = Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, 0) == 0;
        ArrayList codes = new ArrayList();
        if (!developerOptionsOff) {
            codes.add(Integer.valueOf(1));
        }
        if (!adbOff) {
            codes.add(Integer.valueOf(2));
        }
        return new StateSnapshot(developerOptionsOff, adbOff, codes);
    }
}
