package com.google.unity.ads.admanager;

import com.google.unity.ads.UnityInterstitialAdCallback;

/** Unity-side listener for Ad Manager interstitial events, with app events. */
public interface UnityAdManagerInterstitialAdCallback extends UnityInterstitialAdCallback {
    void onAppEvent(String name, String data);
}
