package com.google.unity.ads;

import com.google.android.gms.ads.LoadAdError;

/** Unity-side listener (implemented by an AndroidJavaProxy) for banner ad events. */
public interface UnityAdListener extends UnityPaidEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(LoadAdError error);

    void onAdOpened();

    void onAdClosed();

    void onAdImpression();

    void onAdClicked();
}
