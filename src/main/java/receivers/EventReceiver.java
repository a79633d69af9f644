package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.Logger;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Receivers registered with the system by the library. Kind 1 (registered at initialisation): a developer
 * broadcast that changes logging at run time — extra {@code logLevel} (a level name) and/or {@code testMode}.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final int kind;

    public EventReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 1 || intent == null) {
            return;
        }
        String level = intent.getStringExtra("logLevel");
        if (level != null) {
            try {
                Logger.setLogLevel(ISAdQualityLogLevel.valueOf(level.trim().toUpperCase(java.util.Locale.ROOT)));
            } catch (IllegalArgumentException e) {
                Logger.warn("EventReceiver", "unknown log level " + level);
            }
        }
        if (intent.hasExtra("testMode")) {
            Logger.setTestMode(intent.getBooleanExtra("testMode", false));
        }
    }
}
