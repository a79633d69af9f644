package com.google.unity.ads.admanager;

/** Runs the Ad Manager interstitial step selected by {@code action}. */
public final class AdManagerInterstitialTask implements Runnable {
  public final int action;
  public final Object target;

  /**
   * Target must be the ad for actions 0 and 1, but its load callback for any other action. Run
   * casts accordingly.
   */
  public AdManagerInterstitialTask(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        UnityAdManagerInterstitialAd.installListeners((UnityAdManagerInterstitialAd) target);
        return;

      case 1:
        UnityAdManagerInterstitialAd.showAdManagerInterstitial((UnityAdManagerInterstitialAd) target);
        return;

      default:
        UnityAdManagerInterstitialAd$4.onAdLoaded((UnityAdManagerInterstitialAd$4) target);
    }
  }
}
