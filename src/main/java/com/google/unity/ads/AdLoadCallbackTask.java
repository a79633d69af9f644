package com.google.unity.ads;

import com.google.android.gms.ads.AdLoadCallback;

/** Runs the ad-loaded event of the load callback selected by {@code action}. */
public final class AdLoadCallbackTask implements Runnable {
    public final int action;
    public final AdLoadCallback callback;

    public AdLoadCallbackTask(AdLoadCallback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Interstitial$3.onAdLoaded((Interstitial$3) callback);
                return;

            case 1:
                UnityAppOpenAd$3.onAdLoaded((UnityAppOpenAd$3) callback);
                return;

            // Any action other than 0 or 1 runs the rewarded callback, and the cast then throws if
            // callback is of another type.
            default:
                UnityRewardedAd$3.onAdLoaded((UnityRewardedAd$3) callback);
        }
    }
}
