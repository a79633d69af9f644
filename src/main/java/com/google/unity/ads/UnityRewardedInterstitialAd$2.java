/*
 * Posted by show() to the UI thread; it shows the stored ad with a new reward listener bound to
 * this runnable.
 */
package com.google.unity.ads;

/** The show() runnable of UnityRewardedInterstitialAd. */
public final class UnityRewardedInterstitialAd$2 implements Runnable {
    public final UnityRewardedInterstitialAd outer;

    public UnityRewardedInterstitialAd$2(UnityRewardedInterstitialAd outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Null until a load succeeds, so an early show() does nothing.
        if (outer.rewardedInterstitialAd != null) {
            outer.rewardedInterstitialAd.show(outer.activity, new UnityRewardedInterstitialAd$2$1(this));
        }
    }
}
