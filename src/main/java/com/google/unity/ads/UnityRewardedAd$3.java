/*
 * Handles a rewarded load result, either from RewardedAd.load in UnityRewardedAd.loadAd or from
 * UnityRewardedAd.pollAd, which calls onAdLoaded directly with a polled ad.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** The load callback UnityRewardedAd passes to the SDK; forwards loaded and failed-to-load to the Unity side when set. */
public final class UnityRewardedAd$3 extends RewardedAdLoadCallback {
    public final UnityRewardedAd outer;

    public UnityRewardedAd$3(UnityRewardedAd outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // The ad is stored first so that UnityRewardedAd.show and setServerSideVerificationOptions
        // act on it, and both listeners are set before the thread starts. Thread.start makes all
        // of this visible to that thread. A later load overwrites the stored ad.
        outer.rewardedAd = ad;
        ad.setFullScreenContentCallback(new UnityRewardedAd$2(outer));
        ad.setOnPaidEventListener(new UnityRewardedAd$1(outer));
        new Thread(new AdLoadCallbackTask(this, 2)).start();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new Thread(new AdEventTask(10, this, error)).start();
    }

    public static void onAdLoaded(UnityRewardedAd$3 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onRewardedAdLoaded();
        }
    }

    public static void onAdFailedToLoad(UnityRewardedAd$3 self, LoadAdError error) {
        if (self.outer.callback != null) {
            self.outer.callback.onRewardedAdFailedToLoad(error);
        }
    }
}
