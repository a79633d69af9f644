package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppOpenCallbackWrapper extends AppOpenAd.AppOpenAdLoadCallback implements ValueProvider {

    public final AdOwner owner;

    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final s1.i listener;

    public AppOpenCallbackWrapper(AdOwner owner,
                            AppOpenAd.AppOpenAdLoadCallback callback,
                            s1.i listener) {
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
        owner.dispatch(this, listener, StringFog.decrypt("", ""), new Object[] {error});
        AdLoadCallback callback = this.callback;
        if(callback != null) {
            callback.onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        owner.dispatch(this, listener, StringFog.decrypt("", ""), new Object[] {ad});
        AdLoadCallback callback = this.callback;
        if(callback != null) {
            callback.onAdLoaded(ad);
        }
    }
}
