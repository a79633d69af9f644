package com.google.unity.ads;

import com.google.android.gms.ads.LoadAdError;

/** Unity-side listener (implemented by an AndroidJavaProxy) for interstitial ad events. */
public interface UnityInterstitialAdCallback extends UnityFullScreenContentCallback, UnityPaidEventListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdFailedToLoad(LoadAdError error);
}
