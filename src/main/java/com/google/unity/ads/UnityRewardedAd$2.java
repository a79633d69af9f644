/*
 * Relays a rewarded ad's full-screen events from the SDK to the Unity-side callback of the
 * UnityRewardedAd that owns the ad. UnityRewardedAd$3 attaches a new instance to each ad it loads.
 * The SDK overrides do no work themselves: each starts a thread with a task holding this instance.
 * The static overloads take the instance first, look up outer.callback and call the matching Unity
 * method if it is set.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The full-screen content callback UnityRewardedAd installs on its ad. Each SDK callback is handed to a plugin thread as a
 * runnable, which calls the static forwarder here; a forwarder tells the Unity-side callback when it is set.
 */
public final class UnityRewardedAd$2 extends FullScreenContentCallback {
    /**
     * Final, and the owning object's callback is final as well, so a null there means every event
     * here is dropped.
     */
    public final UnityRewardedAd outer;

    public UnityRewardedAd$2(UnityRewardedAd outer) {
        this.outer = outer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A thread per event leaves no order between events, so dismissed may be handled before
        // showed.
        new Thread(new RewardedAdListenerTask(this, 0)).start();
    }

    @Override
    public void onAdClicked() {
        new Thread(new RewardedAdListenerTask(this, 1)).start();
    }

    @Override
    public void onAdImpression() {
        new Thread(new RewardedAdListenerTask(this, 2)).start();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        new Thread(new RewardedAdListenerTask(this, 3)).start();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        new Thread(new AdEventTask(9, this, error)).start();
    }

    public static void onAdFailedToShowFullScreenContent(UnityRewardedAd$2 self, AdError error) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdFailedToShowFullScreenContent(error);
        }
    }

    public static void onAdDismissedFullScreenContent(UnityRewardedAd$2 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdDismissedFullScreenContent();
        }
    }

    public static void onAdClicked(UnityRewardedAd$2 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdClicked();
        }
    }

    public static void onAdImpression(UnityRewardedAd$2 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdImpression();
        }
    }

    public static void onAdShowedFullScreenContent(UnityRewardedAd$2 self) {
        if (self.outer.callback != null) {
            self.outer.callback.onAdShowedFullScreenContent();
        }
    }
}
