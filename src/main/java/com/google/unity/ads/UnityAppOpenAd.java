package com.google.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Plugin object behind one Unity app-open ad: loads the ad and reports its events to the Unity-side callback. */
public class UnityAppOpenAd {
    public final Activity activity;
    public final UnityAppOpenAdCallback callback;
    public AppOpenAd appOpenAd;

    public UnityAppOpenAd(Activity activity, UnityAppOpenAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Loads an ad on the UI thread; the outcome reaches the callback. */
    public void loadAd(String adUnitId, AdRequest request) {
        activity.runOnUiThread(new PreloaderLoadTask(this, adUnitId, request, 7));
    }

    /** Takes the ad the SDK preloaded under the id; without one, the callback hears a failed load. */
    public void pollAd(String preloadId) {
        AppOpenAd ad = AppOpenAd.pollAd(activity, preloadId);
        if (ad != null) {
            new UnityAppOpenAd$3(this).onAdLoaded(ad);
        } else {
            new Thread(new AdEventTask(15, this, Interstitial.noPreloadedAd(preloadId))).start();
        }
    }

    public static void loadAd(UnityAppOpenAd self, String adUnitId, AdRequest request) {
        AppOpenAd.load(self.activity, adUnitId, request, new UnityAppOpenAd$3(self));
    }

    /** Reports a failed poll of a preloaded ad. */
    public static void onPollFailed(UnityAppOpenAd self, LoadAdError error) {
        if (self.callback != null) {
            self.callback.onAppOpenAdFailedToLoad(error);
        }
    }
}
