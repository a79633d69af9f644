/*
 * Relays Ad Manager app events from the interstitial to the Unity side, starting one thread per
 * event.
 */
package com.google.unity.ads.admanager;

import com.google.android.gms.ads.admanager.AppEventListener;

/** The app-event listener of UnityAdManagerInterstitialAd; forwards each app event to the Unity side when set. */
public final class UnityAdManagerInterstitialAd$3 implements AppEventListener {
    public final UnityAdManagerInterstitialAd outer;

    public UnityAdManagerInterstitialAd$3(UnityAdManagerInterstitialAd outer) {
        this.outer = outer;
    }

    @Override
    public void onAppEvent(String name, String data) {
        new Thread(new AdManagerRequestTask(this, name, data, 1)).start();
    }

    public static void onAppEvent(UnityAdManagerInterstitialAd$3 self, String name, String data) {
        // The callback field is already declared as this interface, so the check only filters out
        // null; with no callback the event is dropped.
        if (self.outer.callback instanceof UnityAdManagerInterstitialAdCallback) {
            ((UnityAdManagerInterstitialAdCallback) self.outer.callback).onAppEvent(name, data);
        }
    }
}
