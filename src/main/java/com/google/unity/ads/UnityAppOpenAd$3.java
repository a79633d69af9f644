/*
 * Handles an app-open load result, either from AppOpenAd.load in UnityAppOpenAd.loadAd or from
 * UnityAppOpenAd.pollAd, which calls onAdLoaded itself on a polled ad.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The load callback UnityAppOpenAd passes to the SDK; forwards loaded and failed-to-load to the Unity side when set. */
public final class UnityAppOpenAd$3 extends AppOpenAd.AppOpenAdLoadCallback {
    public final UnityAppOpenAd outer;

    public UnityAppOpenAd$3(UnityAppOpenAd outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Storing the ad and setting both listeners come before starting the thread. Thread.start
        // orders these writes before anything that thread does, so it finds the ad ready with its
        // listeners attached.
        outer.appOpenAd = ad;
        ad.setFullScreenContentCallback(new UnityAppOpenAd$2(outer));
        ad.setOnPaidEventListener(new UnityAppOpenAd$1(outer));
        new Thread(new AdLoadCallbackTask(this, 1)).start();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new Thread(new AdEventTask(5, this, error)).start();
    }

    public static void onAdLoaded(UnityAppOpenAd$3 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAppOpenAdLoaded();
        }
    }

    public static void onAdFailedToLoad(UnityAppOpenAd$3 self, LoadAdError error) {
        if (self.outer.callback != null) {
            self.outer.callback.onAppOpenAdFailedToLoad(error);
        }
    }
}
