/*
 * Relays events from the SDK interstitial preloader to the UnityPreloadCallback of the
 * UnityInterstitialAdPreloader that created it. Each override starts a new thread with a task
 * holding this instance and the event's arguments. The static overloads forward the preload id and
 * the response info or error untouched.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;

/** The SDK preload callback of UnityInterstitialAdPreloader; forwards each preload event to the Unity side when set. */
public final class UnityInterstitialAdPreloader$1 extends PreloadCallbackV2 {
    /**
     * The forwarders read preloadCallback through this final link. If it is null, preloaded,
     * failed and exhausted events all go unreported.
     */
    public final UnityInterstitialAdPreloader outer;

    public UnityInterstitialAdPreloader$1(UnityInterstitialAdPreloader outer) {
        this.outer = outer;
    }

    @Override
    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
        // Each event runs on its own thread, so a preloaded event and a later exhausted event for
        // the same id can be handled out of order.
        new Thread(new PreloaderLoadTask(this, preloadId, responseInfo, 2)).start();
    }

    @Override
    public void onAdFailedToPreload(String preloadId, AdError error) {
        new Thread(new PreloaderLoadTask(this, preloadId, error, 3)).start();
    }

    @Override
    public void onAdsExhausted(String preloadId) {
        new Thread(new AdEventTask(7, this, preloadId)).start();
    }

    public static void onAdPreloaded(UnityInterstitialAdPreloader$1 self, String preloadId, ResponseInfo responseInfo) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdPreloaded(preloadId, responseInfo);
        }
    }

    public static void onAdFailedToPreload(UnityInterstitialAdPreloader$1 self, String preloadId, AdError error) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdFailedToPreload(preloadId, error);
        }
    }

    /** The preloader ran out of ads. */
    public static void onAdsExhausted(UnityInterstitialAdPreloader$1 self, String preloadId) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdsExhausted(preloadId);
        }
    }
}
