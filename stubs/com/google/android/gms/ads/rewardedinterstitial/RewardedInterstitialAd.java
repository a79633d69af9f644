// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd: only the members this library calls. load keeps the callback that waits for the ad.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedInterstitialAd {
    public static RewardedInterstitialAdLoadCallback loading;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        loading = callback;
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
