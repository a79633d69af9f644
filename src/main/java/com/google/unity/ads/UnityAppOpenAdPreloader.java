package com.google.unity.ads;

import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;

/** Plugin object behind the Unity app-open ad preloader: reports preload events to the Unity side. */
public class UnityAppOpenAdPreloader {
    public final UnityPreloadCallback preloadCallback;

    public UnityAppOpenAdPreloader(UnityPreloadCallback preloadCallback) {
        this.preloadCallback = preloadCallback;
    }

    /** Starts the SDK preloader for the id; its preload events reach the preload callback. */
    public boolean start(String preloadId, PreloadConfiguration configuration) {
        return AppOpenAdPreloader.start(preloadId, configuration, sdkCallback());
    }

    /** The SDK-side preload callback to hand to the SDK preloader. */
    public UnityAppOpenAdPreloader$1 sdkCallback() {
        return new UnityAppOpenAdPreloader$1(this);
    }
}
