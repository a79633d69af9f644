package com.google.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

/** Plugin object behind one Unity rewarded ad: loads the ad and reports its events to the Unity-side callback. */
public class UnityRewardedAd {
    public final Activity activity;
    public final UnityRewardedAdCallback callback;
    public RewardedAd rewardedAd;

    public UnityRewardedAd(Activity activity, UnityRewardedAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Loads an ad on the UI thread; the outcome reaches the callback. */
    public void loadAd(String adUnitId, AdRequest request) {
        activity.runOnUiThread(new PreloaderLoadTask(this, adUnitId, request, 8));
    }

    /** Sets the server-side verification options of the loaded ad on the UI thread. */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        activity.runOnUiThread(new AdEventTask(16, this, options));
    }

    /** Shows the loaded ad; the reward reaches the callback. */
    public void show() {
        activity.runOnUiThread(() -> {
            if (rewardedAd != null) {
                rewardedAd.show(activity, new UnityRewardedAd$4(this));
            }
        });
    }

    public static void setServerSideVerificationOptions(UnityRewardedAd self, ServerSideVerificationOptions options) {
        if (self.rewardedAd != null) {
            self.rewardedAd.setServerSideVerificationOptions(options);
        }
    }

    /** Takes the ad the SDK preloaded under the id; without one, the callback hears a failed load. */
    public void pollAd(String preloadId) {
        RewardedAd ad = RewardedAd.pollAd(activity, preloadId);
        if (ad != null) {
            new UnityRewardedAd$3(this).onAdLoaded(ad);
        } else {
            new Thread(new AdEventTask(17, this, Interstitial.noPreloadedAd(preloadId))).start();
        }
    }

    public static void loadAd(UnityRewardedAd self, String adUnitId, AdRequest request) {
        RewardedAd.load(self.activity, adUnitId, request, new UnityRewardedAd$3(self));
    }

    /** Reports a failed poll of a preloaded ad. */
    public static void onPollFailed(UnityRewardedAd self, LoadAdError error) {
        if (self.callback != null) {
            self.callback.onRewardedAdFailedToLoad(error);
        }
    }
}
