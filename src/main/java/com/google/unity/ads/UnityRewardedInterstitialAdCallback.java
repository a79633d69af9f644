package com.google.unity.ads;

/** Unity-side listener (implemented by an AndroidJavaProxy) for rewarded interstitial ad events. */
public interface UnityRewardedInterstitialAdCallback {
    void onUserEarnedReward(String type, float amount);
}
