package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.concurrent.CopyOnWriteArraySet;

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
        // the host's listeners were told of the success and dropped before the networks start: tell them all again
        MainThreadPoster.post(new TaskRunnable(new CopyOnWriteArraySet(initializer.registered), error, message));
    }
}
