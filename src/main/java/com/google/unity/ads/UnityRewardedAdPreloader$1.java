/*
 * Relays the SDK rewarded preloader's events to the UnityPreloadCallback of the
 * UnityRewardedAdPreloader that made it. Each override starts a new thread with a task holding
 * this instance and the event's values. When the callback is set, the static overloads pass the
 * preload id and the response info or error through unchanged.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;

/** The SDK preload callback of UnityRewardedAdPreloader; forwards each preload event to the Unity side when set. */
public final class UnityRewardedAdPreloader$1 extends PreloadCallbackV2 {
    /**
     * Final, as is the outer preloadCallback, so the forwarding target never changes.
     */
    public final UnityRewardedAdPreloader outer;

    public UnityRewardedAdPreloader$1(UnityRewardedAdPreloader outer) {
        this.outer = outer;
    }

    @Override
    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
        new Thread(new PreloaderLoadTask(this, preloadId, responseInfo, 5)).start();
    }

    @Override
    public void onAdFailedToPreload(String preloadId, AdError error) {
        new Thread(new PreloaderLoadTask(this, preloadId, error, 4)).start();
    }

    @Override
    public void onAdsExhausted(String preloadId) {
        // Exhaustion carries only the id and goes through AdEventTask, not through
        // PreloaderLoadTask like the other two events.
        new Thread(new AdEventTask(12, this, preloadId)).start();
    }

    public static void onAdPreloaded(UnityRewardedAdPreloader$1 self, String preloadId, ResponseInfo responseInfo) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdPreloaded(preloadId, responseInfo);
        }
    }

    public static void onAdFailedToPreload(UnityRewardedAdPreloader$1 self, String preloadId, AdError error) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdFailedToPreload(preloadId, error);
        }
    }

    /** The preloader ran out of ads. */
    public static void onAdsExhausted(UnityRewardedAdPreloader$1 self, String preloadId) {
        if (self.outer.preloadCallback != null) {
            self.outer.preloadCallback.onAdsExhausted(preloadId);
        }
    }
}
