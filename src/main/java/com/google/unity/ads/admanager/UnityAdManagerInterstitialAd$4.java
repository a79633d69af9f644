/*
 * Load callback for one AdManagerInterstitialAd.load call, created for each call by the owner's
 * static loadAd. Success stores the ad in the owner, posts a task to the UI thread and reports the
 * load to Unity on a new thread. Failure reports the LoadAdError on a new thread.
 */
package com.google.unity.ads.admanager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/** The load callback UnityAdManagerInterstitialAd passes to the SDK; forwards loaded and failed-to-load to the Unity side when set. */
public final class UnityAdManagerInterstitialAd$4 extends AdManagerInterstitialAdLoadCallback {
    public final UnityAdManagerInterstitialAd outer;

    public UnityAdManagerInterstitialAd$4(UnityAdManagerInterstitialAd outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        // Stored first so the UI-thread task and any later show() find the new ad; a later
        // successful load replaces it.
        outer.adManagerInterstitialAd = ad;
        outer.activity.runOnUiThread(new AdManagerInterstitialTask(outer, 0));
        new Thread(new AdManagerInterstitialTask(this, 2)).start();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new Thread(new AdManagerEventTask(4, this, error)).start();
    }

    public static void onAdLoaded(UnityAdManagerInterstitialAd$4 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onInterstitialAdLoaded();
        }
    }

    public static void onAdFailedToLoad(UnityAdManagerInterstitialAd$4 self, LoadAdError error) {
        if (self.outer.callback != null) {
            self.outer.callback.onInterstitialAdFailedToLoad(error);
        }
    }
}
