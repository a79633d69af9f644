package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;

/** Unity-side listener (implemented by an AndroidJavaProxy) for ad preloader events. */
public interface UnityPreloadCallback {
    void onAdPreloaded(String preloadId, ResponseInfo responseInfo);

    void onAdFailedToPreload(String preloadId, AdError error);

    void onAdsExhausted(String preloadId);
}
