package com.google.unity.ads;

import com.google.android.gms.ads.AdError;

/** Unity-side listener (implemented by an AndroidJavaProxy) for full-screen ad content events. */
public interface UnityFullScreenContentCallback {
    void onAdFailedToShowFullScreenContent(AdError error);

    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdImpression();

    void onAdClicked();
}
