package com.google.unity.ads;

import com.google.android.gms.ads.rewarded.RewardedAdPreloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;

/** Plugin object behind the Unity rewarded ad preloader: reports preload events to the Unity side. */
public class UnityRewardedAdPreloader {
    public final UnityPreloadCallback preloadCallback;

    public UnityRewardedAdPreloader(UnityPreloadCallback preloadCallback) {
        this.preloadCallback = preloadCallback;
    }

    /** Starts the SDK preloader for the id; its preload events reach the preload callback. */
    public boolean start(String preloadId, PreloadConfiguration configuration) {
        return RewardedAdPreloader.start(preloadId, configuration, sdkCallback());
    }

    /** The SDK-side preload callback to hand to the SDK preloader. */
    public UnityRewardedAdPreloader$1 sdkCallback() {
        return new UnityRewardedAdPreloader$1(this);
    }
}
