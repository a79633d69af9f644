/*
 * Wraps an app-open ad load callback so that each load outcome is first reported to the owner,
 * along with the listener context and the error or ad. The outcome is then forwarded to the
 * wrapped callback when one is present. getValue returns the wrapped callback, so code holding the
 * wrapper can recover it.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

import runtime.CallContext;

public final class AppOpenCallbackWrapper extends AppOpenAd.AppOpenAdLoadCallback implements ValueProvider {

    public final AdOwner owner;

    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final CallContext listener;

    public AppOpenCallbackWrapper(AdOwner owner,
                            AppOpenAd.AppOpenAdLoadCallback callback,
                            CallContext listener) {
        this.owner = owner;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final Object getValue() {
        return callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Reporting runs before forwarding, so the owner sees the failure even when the wrapped
        // callback is null.
        owner.reportCallback(this, listener, StringFog.decrypt("", ""), new Object[] {error});
        AdLoadCallback callback = this.callback;
        if(callback != null) {
            callback.onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Success follows the same order: report first, then forward the loaded ad if a callback
        // exists.
        owner.reportCallback(this, listener, StringFog.decrypt("", ""), new Object[] {ad});
        AdLoadCallback callback = this.callback;
        if(callback != null) {
            callback.onAdLoaded(ad);
        }
    }
}
