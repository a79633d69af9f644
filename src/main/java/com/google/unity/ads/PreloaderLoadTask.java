package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;

/** Runs the preload or load step selected by {@code action} for the given id and result. */
public final class PreloaderLoadTask implements Runnable {
  public final int action;
  public final String adUnitId;
  public final Object result;
  public final Object target;

  /**
   * Arguments are target, id, result, action. Result is cast in run to ResponseInfo, AdError or
   * AdRequest by action, so a mismatch fails only when run.
   */
  public PreloaderLoadTask(Object target, String adUnitId, Object result, int action) {
    this.action = action;
    this.target = target;
    this.adUnitId = adUnitId;
    this.result = result;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        UnityAppOpenAdPreloader$1.onAdPreloaded((UnityAppOpenAdPreloader$1) target, adUnitId, (ResponseInfo) result);
        return;

      case 1:
        UnityAppOpenAdPreloader$1.onAdFailedToPreload((UnityAppOpenAdPreloader$1) target, adUnitId, (AdError) result);
        return;

      case 2:
        UnityInterstitialAdPreloader$1.onAdPreloaded((UnityInterstitialAdPreloader$1) target, adUnitId, (ResponseInfo) result);
        return;

      case 3:
        UnityInterstitialAdPreloader$1.onAdFailedToPreload((UnityInterstitialAdPreloader$1) target, adUnitId, (AdError) result);
        return;

      // The rewarded pair is reversed: 4 is the failure and 5 the success, unlike the app open and
      // interstitial pairs.
      case 4:
        UnityRewardedAdPreloader$1.onAdFailedToPreload((UnityRewardedAdPreloader$1) target, adUnitId, (AdError) result);
        return;

      case 5:
        UnityRewardedAdPreloader$1.onAdPreloaded((UnityRewardedAdPreloader$1) target, adUnitId, (ResponseInfo) result);
        return;

      case 6:
        Interstitial.loadAd((Interstitial) target, adUnitId, (AdRequest) result);
        return;

      case 7:
        UnityAppOpenAd.loadAd((UnityAppOpenAd) target, adUnitId, (AdRequest) result);
        return;

      // Action 8 and any unlisted value load a rewarded ad.
      default:
        UnityRewardedAd.loadAd((UnityRewardedAd) target, adUnitId, (AdRequest) result);
    }
  }
}
