package com.google.unity.ads;

import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;

/** Plugin object behind the Unity interstitial ad preloader: reports preload events to the Unity side. */
public class UnityInterstitialAdPreloader {
    public final UnityPreloadCallback preloadCallback;

    public UnityInterstitialAdPreloader(UnityPreloadCallback preloadCallback) {
        this.preloadCallback = preloadCallback;
    }

    /** Starts the SDK preloader for the id; its preload events reach the preload callback. */
    public boolean start(String preloadId, PreloadConfiguration configuration) {
        return InterstitialAdPreloader.start(preloadId, configuration, sdkCallback());
    }

    /** The SDK-side preload callback to hand to the SDK preloader. */
    public UnityInterstitialAdPreloader$1 sdkCallback() {
        return new UnityInterstitialAdPreloader$1(this);
    }
}
