package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/* Tells the host's init listeners (held by the SdkInitializer) of the outcome, on the poster thread. */
public final class InitListenerProxy implements ISAdQualityInitListener {
    public final SdkInitializer initializer;

    public InitListenerProxy(SdkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void adQualitySdkInitSuccess() {
        initializer.setInitialized(true);
    }

    @Override
    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        MainThreadPoster.post(new TaskRunnable(initializer.listeners, error, message));
    }
}
