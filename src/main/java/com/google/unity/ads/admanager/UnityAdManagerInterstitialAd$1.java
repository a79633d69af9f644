/*
 * Relays the interstitial's full-screen lifecycle to the owning UnityAdManagerInterstitialAd's
 * callback: shown, impression, click, dismissal and failure to show. That callback is a final
 * field fixed when the owner was built, so every forwarder sees the same value, and if it is null
 * every event is dropped. Only failure to show carries data: the AdError travels with this object
 * to the task and reaches Unity as that same object.
 */
package com.google.unity.ads.admanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The full-screen content callback UnityAdManagerInterstitialAd installs on its ad. Each SDK callback is handed to a plugin thread as a
 * runnable, which calls the static forwarder here; a forwarder tells the Unity-side callback when it is set.
 */
public final class UnityAdManagerInterstitialAd$1 extends FullScreenContentCallback {
    /**
     * Shared owner: the paid-event and app-event listeners installed on the same ad read the same
     * callback from it.
     */
    public final UnityAdManagerInterstitialAd outer;

    public UnityAdManagerInterstitialAd$1(UnityAdManagerInterstitialAd outer) {
        this.outer = outer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        new Thread(new AdManagerInterstitialListenerTask(this, 0)).start();
    }

    @Override
    public void onAdClicked() {
        new Thread(new AdManagerInterstitialListenerTask(this, 1)).start();
    }

    @Override
    public void onAdImpression() {
        new Thread(new AdManagerInterstitialListenerTask(this, 2)).start();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        new Thread(new AdManagerInterstitialListenerTask(this, 3)).start();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Unlike the four events without arguments, this one uses AdManagerEventTask, which is
        // also given the error.
        new Thread(new AdManagerEventTask(2, this, error)).start();
    }

    public static void onAdFailedToShowFullScreenContent(UnityAdManagerInterstitialAd$1 self, AdError error) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdFailedToShowFullScreenContent(error);
        }
    }

    public static void onAdDismissedFullScreenContent(UnityAdManagerInterstitialAd$1 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdDismissedFullScreenContent();
        }
    }

    public static void onAdClicked(UnityAdManagerInterstitialAd$1 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdClicked();
        }
    }

    public static void onAdImpression(UnityAdManagerInterstitialAd$1 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdImpression();
        }
    }

    public static void onAdShowedFullScreenContent(UnityAdManagerInterstitialAd$1 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdShowedFullScreenContent();
        }
    }
}
