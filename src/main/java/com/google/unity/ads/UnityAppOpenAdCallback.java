package com.google.unity.ads;

import com.google.android.gms.ads.LoadAdError;

/** Unity-side listener (implemented by an AndroidJavaProxy) for app-open ad events. */
public interface UnityAppOpenAdCallback extends UnityFullScreenContentCallback, UnityPaidEventListener {
    void onAppOpenAdLoaded();

    void onAppOpenAdFailedToLoad(LoadAdError error);
}
