package com.google.unity.ads;

import com.google.android.gms.ads.LoadAdError;

/** Unity-side listener (implemented by an AndroidJavaProxy) for rewarded ad events. */
public interface UnityRewardedAdCallback extends UnityFullScreenContentCallback, UnityPaidEventListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(LoadAdError error);

    void onUserEarnedReward(String type, float amount);
}
