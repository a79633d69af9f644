/*
 * Handles an interstitial load result, either from InterstitialAd.load or from
 * Interstitial.pollAd, which calls onAdLoaded directly with a polled ad.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** The load callback Interstitial passes to the SDK; forwards loaded and failed-to-load to the Unity side when set. */
public final class Interstitial$3 extends InterstitialAdLoadCallback {
    public final Interstitial outer;

    public Interstitial$3(Interstitial outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The ad is stored and wired to its full-screen and paid-event listeners before the thread
        // starts. Thread.start makes these writes visible to that thread, so work there sees the
        // stored ad with its listeners in place. A later load replaces it.
        outer.interstitialAd = ad;
        ad.setFullScreenContentCallback(new Interstitial$1(outer));
        ad.setOnPaidEventListener(new Interstitial$2(outer));
        new Thread(new AdLoadCallbackTask(this, 0)).start();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new Thread(new AdEventTask(2, this, error)).start();
    }

    public static void onAdLoaded(Interstitial$3 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onInterstitialAdLoaded();
        }
    }

    public static void onAdFailedToLoad(Interstitial$3 self, LoadAdError error) {
        if (self.outer.callback != null) {
            self.outer.callback.onInterstitialAdFailedToLoad(error);
        }
    }
}
