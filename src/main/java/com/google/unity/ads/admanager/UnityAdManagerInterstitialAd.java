/*
 * Owns one Ad Manager interstitial for a Unity caller. loadAd and show are called from Unity and
 * post tasks to the activity's UI thread, and the static methods below make the SDK calls. A
 * successful load stores the ad in adManagerInterstitialAd, which show later displays; until then
 * show does nothing. The callback is fixed at construction and shared by every listener object
 * attached to the ad.
 */
package com.google.unity.ads.admanager;

import android.app.Activity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

/** Plugin object behind one Unity Ad Manager interstitial: loads and shows it and reports its events. */
public class UnityAdManagerInterstitialAd {
    public final Activity activity;
    public final UnityAdManagerInterstitialAdCallback callback;
    public AdManagerInterstitialAd adManagerInterstitialAd;

    public UnityAdManagerInterstitialAd(Activity activity, UnityAdManagerInterstitialAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loadAd(String adUnitId, AdManagerAdRequest request) {
        activity.runOnUiThread(new AdManagerRequestTask(this, adUnitId, request, 2));
    }

    public void show() {
        activity.runOnUiThread(new AdManagerInterstitialTask(this, 1));
    }

    /** Installs the content, paid-event and app-event listeners on the loaded ad; runs on the UI thread. */
    public static void installListeners(UnityAdManagerInterstitialAd self) {
        // Read once, so all three setters act on the same ad even if a later load replaces the
        // field.
        AdManagerInterstitialAd ad = self.adManagerInterstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new UnityAdManagerInterstitialAd$1(self));
            ad.setOnPaidEventListener(new UnityAdManagerInterstitialAd$2(self));
            ad.setAppEventListener(new UnityAdManagerInterstitialAd$3(self));
        }
    }

    public static void showAdManagerInterstitial(UnityAdManagerInterstitialAd self) {
        if (self.adManagerInterstitialAd != null) {
            self.adManagerInterstitialAd.show(self.activity);
        }
    }

    /**
     * Each call gets a fresh load callback, so when loads overlap, the last one to finish leaves
     * its ad stored.
     */
    public static void loadAd(UnityAdManagerInterstitialAd self, String adUnitId, AdManagerAdRequest request) {
        AdManagerInterstitialAd.load(self.activity, adUnitId, request, new UnityAdManagerInterstitialAd$4(self));
    }
}
