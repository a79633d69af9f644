package com.google.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/** Plugin object behind one Unity rewarded interstitial ad: shows it and reports the reward. */
public class UnityRewardedInterstitialAd {
    public final Activity activity;
    public final UnityRewardedInterstitialAdCallback callback;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public UnityRewardedInterstitialAd(Activity activity, UnityRewardedInterstitialAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Loads an ad on the UI thread and keeps it for show(). */
    public void loadAd(String adUnitId, AdRequest request) {
        activity.runOnUiThread(() -> RewardedInterstitialAd.load(activity, adUnitId, request, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
            }
        }));
    }

    /** Shows the loaded ad on the UI thread. */
    public void show() {
        activity.runOnUiThread(new UnityRewardedInterstitialAd$2(this));
    }
}
