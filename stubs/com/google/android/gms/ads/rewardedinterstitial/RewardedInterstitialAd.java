// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd: only the members this library calls.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedInterstitialAd {

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
