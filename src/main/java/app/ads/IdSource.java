package app.ads;

import android.content.Context;
import android.provider.Settings;

/*
 * An identifier source by kind: 1 the Android id, 2 the library's own user id (generated once, kept),
 * 3 the app's package name, 4 the app's first install time. The value is kept under the source's name.
 */
public final class IdSource implements Source {
    public final int kind;

    public IdSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final void load(AdManager manager, String name, Context context) {
        String value = null;
        try {
            switch (kind) {
                case 1:
                    value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    break;
                case 2:
                    value = IdProvider.getId(context);
                    break;
                case 3:
                    value = context.getPackageName();
                    break;
                default:
                    value = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
            }
        } catch (Throwable e) {
            Logger.debug(AdManager.TAG, "id source " + kind + " failed: " + e);
        }
        if (value != null && name != null) {
            synchronized (manager) {
                manager.sourceIds.put(name, value);
            }
        }
    }
}
