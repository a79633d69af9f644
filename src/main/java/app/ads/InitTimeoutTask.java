package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/* The remote config was not ready in time: the networks start with what is there (the queued work runs). */
public final class InitTimeoutTask implements Runnable {
    public final AdManager manager;
    public final int kind;

    public InitTimeoutTask(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!manager.initialized.get()) {
            Logger.info(AdManager.TAG, StringFog.decrypt("", ""));
            AdManager.flushPending(manager);
        }
    }
}
