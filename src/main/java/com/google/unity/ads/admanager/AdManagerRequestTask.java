package com.google.unity.ads.admanager;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** Runs the app event or load step selected by {@code action}. */
public final class AdManagerRequestTask implements Runnable {
  public final int action;
  public final String adUnitId;
  public final Object target;
  public final Object value;

  /**
   * Value must be a String for actions 0 and 1 and an AdManagerAdRequest otherwise. The cast in
   * run enforces this.
   */
  public AdManagerRequestTask(Object target, String adUnitId, Object value, int action) {
    this.action = action;
    this.target = target;
    this.adUnitId = adUnitId;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        UnityAdManagerBannerView$3.onAppEvent((UnityAdManagerBannerView$3) target, adUnitId, (String) value);
        return;

      case 1:
        UnityAdManagerInterstitialAd$3.onAppEvent((UnityAdManagerInterstitialAd$3) target, adUnitId, (String) value);
        return;

      // Any action other than 0 or 1 loads an interstitial.
      default:
        UnityAdManagerInterstitialAd.loadAd((UnityAdManagerInterstitialAd) target, adUnitId, (AdManagerAdRequest) value);
    }
  }
}
