package com.google.unity.ads;

/** Plugin object behind the Unity interstitial ad preloader: reports preload events to the Unity side. */
public class UnityInterstitialAdPreloader {
    public final UnityPreloadCallback preloadCallback;

    public UnityInterstitialAdPreloader(UnityPreloadCallback preloadCallback) {
        this.preloadCallback = preloadCallback;
    }

    /** The SDK-side preload callback to hand to the SDK preloader. */
    public UnityInterstitialAdPreloader$1 sdkCallback() {
        return new UnityInterstitialAdPreloader$1(this);
    }
}
