package com.google.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Plugin object behind one Unity interstitial ad: loads the ad and reports its events to the Unity-side callback. */
public class Interstitial {
    public final Activity activity;
    public final UnityInterstitialAdCallback callback;
    public InterstitialAd interstitialAd;

    public Interstitial(Activity activity, UnityInterstitialAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Loads an ad on the UI thread; the outcome reaches the callback. */
    public void loadAd(String adUnitId, AdRequest request) {
        activity.runOnUiThread(new PreloaderLoadTask(this, adUnitId, request, 6));
    }

    /** Takes the ad the SDK preloaded under the id; without one, the callback hears a failed load. */
    public void pollAd(String preloadId) {
        InterstitialAd ad = InterstitialAd.pollAd(activity, preloadId);
        if (ad != null) {
            new Interstitial$3(this).onAdLoaded(ad);
        } else {
            new Thread(new AdEventTask(14, this, noPreloadedAd(preloadId))).start();
        }
    }

    static LoadAdError noPreloadedAd(String preloadId) {
        return new LoadAdError(3, "No ad preloaded for " + preloadId, "");
    }

    public static void loadAd(Interstitial self, String adUnitId, AdRequest request) {
        InterstitialAd.load(self.activity, adUnitId, request, new Interstitial$3(self));
    }

    /** Reports a failed poll of a preloaded ad. */
    public static void onPollFailed(Interstitial self, LoadAdError error) {
        if (self.callback != null) {
            self.callback.onInterstitialAdFailedToLoad(error);
        }
    }
}
