package app.ads;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

/* A reporting session: its timeout handler and whether it completed, and how. Used as a lock. */
public final class ReportCore {
    public static final String TAG = StringFog.decrypt("", "");

    public Handler handler;
    public boolean completed;
    public boolean success;

    public ReportCore(Handler handler) {
        this.handler = handler;
    }

    public final synchronized void complete(boolean success) {
        if (!completed) {
            completed = true;
            this.success = success;
            Logger.debug(TAG, "report session complete: " + success);
        }
    }
}
