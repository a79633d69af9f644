package com.google.unity.ads;

/** Plugin object behind the Unity rewarded ad preloader: reports preload events to the Unity side. */
public class UnityRewardedAdPreloader {
    public final UnityPreloadCallback preloadCallback;

    public UnityRewardedAdPreloader(UnityPreloadCallback preloadCallback) {
        this.preloadCallback = preloadCallback;
    }

    /** The SDK-side preload callback to hand to the SDK preloader. */
    public UnityRewardedAdPreloader$1 sdkCallback() {
        return new UnityRewardedAdPreloader$1(this);
    }
}
