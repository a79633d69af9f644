/*
 * Relays an interstitial ad's full-screen events from the SDK to the Unity-side callback of the
 * Interstitial that owns the ad. Interstitial$3 installs a fresh instance on each ad it loads.
 * Each SDK override starts a new thread with a task holding this instance, and the static
 * overloads read outer.callback and call the matching Unity method.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The full-screen content callback Interstitial installs on its ad. Each SDK callback is handed to a plugin thread as a
 * runnable, which calls the static forwarder here; a forwarder tells the Unity-side callback when it is set.
 */
public final class Interstitial$1 extends FullScreenContentCallback {
    /**
     * The static forwarders reach the Unity callback through this. Interstitial keeps that
     * callback final, so if it was null at construction, every event here is dropped.
     */
    public final Interstitial outer;

    public Interstitial$1(Interstitial outer) {
        this.outer = outer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Each event gets its own thread, so two events raised together, such as showed and
        // impression, may be handled in either order.
        new Thread(new InterstitialListenerTask(this, 0)).start();
    }

    @Override
    public void onAdClicked() {
        new Thread(new InterstitialListenerTask(this, 1)).start();
    }

    @Override
    public void onAdImpression() {
        new Thread(new InterstitialListenerTask(this, 2)).start();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        new Thread(new InterstitialListenerTask(this, 3)).start();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        new Thread(new AdEventTask(0, this, error)).start();
    }

    public static void onAdFailedToShowFullScreenContent(Interstitial$1 self, AdError error) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdFailedToShowFullScreenContent(error);
        }
    }

    public static void onAdDismissedFullScreenContent(Interstitial$1 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdDismissedFullScreenContent();
        }
    }

    public static void onAdClicked(Interstitial$1 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdClicked();
        }
    }

    public static void onAdImpression(Interstitial$1 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdImpression();
        }
    }

    public static void onAdShowedFullScreenContent(Interstitial$1 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdShowedFullScreenContent();
        }
    }
}
