/*
 * Relays the SDK app-open preloader's events to the UnityPreloadCallback of the
 * UnityAppOpenAdPreloader whose start or sdkCallback made it. Each override hands its preload id,
 * plus the response info or error, to a task on a new thread. The static overloads pass the same
 * values on unchanged, so Unity can tell which preload id an event concerns.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;

/** The SDK preload callback of UnityAppOpenAdPreloader; forwards each preload event to the Unity side when set. */
public final class UnityAppOpenAdPreloader$1 extends PreloadCallbackV2 {
    /**
     * Final, and the outer preloadCallback is final too, so a preloader built with a null callback
     * drops every event.
     */
    public final UnityAppOpenAdPreloader outer;

    public UnityAppOpenAdPreloader$1(UnityAppOpenAdPreloader outer) {
        this.outer = outer;
    }

    @Override
    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
        new Thread(new PreloaderLoadTask(this, preloadId, responseInfo, 0)).start();
    }

    @Override
    public void onAdFailedToPreload(String preloadId, AdError error) {
        new Thread(new PreloaderLoadTask(this, preloadId, error, 1)).start();
    }

    @Override
    public void onAdsExhausted(String preloadId) {
        new Thread(new AdEventTask(6, this, preloadId)).start();
    }

    public static void onAdPreloaded(UnityAppOpenAdPreloader$1 self, String preloadId, ResponseInfo responseInfo) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdPreloaded(preloadId, responseInfo);
        }
    }

    public static void onAdFailedToPreload(UnityAppOpenAdPreloader$1 self, String preloadId, AdError error) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdFailedToPreload(preloadId, error);
        }
    }

    /** The preloader ran out of ads. */
    public static void onAdsExhausted(UnityAppOpenAdPreloader$1 self, String preloadId) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdsExhausted(preloadId);
        }
    }
}
