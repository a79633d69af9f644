package app.ads;

import io.presage.interstitial.PresageInterstitialCallback;

/** Hook-script function returning the interstitial callback a Presage interstitial holds. */
public final class PresageAdHook extends CallbackFieldHook {

    public PresageAdHook() {
        super(PresageInterstitialCallback.class);
    }
}
