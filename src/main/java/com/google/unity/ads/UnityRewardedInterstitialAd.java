package com.google.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/** Plugin object behind one Unity rewarded interstitial ad: shows it and reports the reward. */
public class UnityRewardedInterstitialAd {
    public final Activity activity;
    public final UnityRewardedInterstitialAdCallback callback;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public UnityRewardedInterstitialAd(Activity activity, UnityRewardedInterstitialAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Shows the loaded ad on the UI thread. */
    public void show() {
        activity.runOnUiThread(new UnityRewardedInterstitialAd$2(this));
    }
}
