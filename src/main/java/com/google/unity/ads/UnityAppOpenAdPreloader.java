package com.google.unity.ads;

/** Plugin object behind the Unity app-open ad preloader: reports preload events to the Unity side. */
public class UnityAppOpenAdPreloader {
    public final UnityPreloadCallback preloadCallback;

    public UnityAppOpenAdPreloader(UnityPreloadCallback preloadCallback) {
        this.preloadCallback = preloadCallback;
    }

    /** The SDK-side preload callback to hand to the SDK preloader. */
    public UnityAppOpenAdPreloader$1 sdkCallback() {
        return new UnityAppOpenAdPreloader$1(this);
    }
}
