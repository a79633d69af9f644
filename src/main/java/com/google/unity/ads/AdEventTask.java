package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

/** Runs the ad event selected by {@code action} on {@code target}, passing {@code value}. */
public final class AdEventTask implements Runnable {
  public final int action;
  public final Object value;
  public final Object target;

  /**
   * Note the order: action comes first, unlike the listener tasks, which take the target first.
   * The casts happen only in run, so a target or value of the wrong type fails there with
   * ClassCastException, not here.
   */
  public AdEventTask(int action, Object target, Object value) {
    this.action = action;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        Interstitial$1.onAdFailedToShowFullScreenContent((Interstitial$1) target, (AdError) value);
        return;

      case 1:
        Interstitial$2.onPaidEvent((Interstitial$2) target, (AdValue) value);
        return;

      case 2:
        Interstitial$3.onAdFailedToLoad((Interstitial$3) target, (LoadAdError) value);
        return;

      case 3:
        UnityAppOpenAd$1.onPaidEvent((UnityAppOpenAd$1) target, (AdValue) value);
        return;

      case 4:
        UnityAppOpenAd$2.onAdFailedToShowFullScreenContent((UnityAppOpenAd$2) target, (AdError) value);
        return;

      case 5:
        UnityAppOpenAd$3.onAdFailedToLoad((UnityAppOpenAd$3) target, (LoadAdError) value);
        return;

      case 6:
        // The preloader cases 6, 7 and 12 expect a String value rather than an ad object.
        UnityAppOpenAdPreloader$1.onAdsExhausted((UnityAppOpenAdPreloader$1) target, (String) value);
        return;

      case 7:
        UnityInterstitialAdPreloader$1.onAdsExhausted((UnityInterstitialAdPreloader$1) target, (String) value);
        return;

      case 8:
        UnityRewardedAd$1.onPaidEvent((UnityRewardedAd$1) target, (AdValue) value);
        return;

      case 9:
        UnityRewardedAd$2.onAdFailedToShowFullScreenContent((UnityRewardedAd$2) target, (AdError) value);
        return;

      case 10:
        UnityRewardedAd$3.onAdFailedToLoad((UnityRewardedAd$3) target, (LoadAdError) value);
        return;

      case 11:
        UnityRewardedAd$4.onUserEarnedReward((UnityRewardedAd$4) target, (RewardItem) value);
        return;

      case 12:
        UnityRewardedAdPreloader$1.onAdsExhausted((UnityRewardedAdPreloader$1) target, (String) value);
        return;

      case 13:
        UnityRewardedInterstitialAd$2$1.onUserEarnedReward((UnityRewardedInterstitialAd$2$1) target, (RewardItem) value);
        return;

      case 14:
        Interstitial.onPollFailed((Interstitial) target, (LoadAdError) value);
        return;

      case 15:
        UnityAppOpenAd.onPollFailed((UnityAppOpenAd) target, (LoadAdError) value);
        return;

      // Action 16 carries verification options, not a load error like its neighbours 14, 15 and
      // the default.
      case 16:
        UnityRewardedAd.setServerSideVerificationOptions((UnityRewardedAd) target, (ServerSideVerificationOptions) value);
        return;

      // Any other action (the rewarded ad's poll posts 17) reports a failed rewarded poll.
      default:
        UnityRewardedAd.onPollFailed((UnityRewardedAd) target, (LoadAdError) value);
    }
  }
}
