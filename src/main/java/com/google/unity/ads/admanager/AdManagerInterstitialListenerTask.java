package com.google.unity.ads.admanager;

/** Runs the Ad Manager interstitial full-screen content event selected by {@code action}. */
public final class AdManagerInterstitialListenerTask implements Runnable {
  public final int action;
  public final UnityAdManagerInterstitialAd$1 target;

  public AdManagerInterstitialListenerTask(UnityAdManagerInterstitialAd$1 target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        UnityAdManagerInterstitialAd$1.onAdDismissedFullScreenContent(target);
        return;

      case 1:
        UnityAdManagerInterstitialAd$1.onAdClicked(target);
        return;

      case 2:
        UnityAdManagerInterstitialAd$1.onAdImpression(target);
        return;

      // Any action other than 0, 1 or 2, including negative ones, reports the ad as shown, so a
      // wrong code is not rejected.
      default:
        UnityAdManagerInterstitialAd$1.onAdShowedFullScreenContent(target);
    }
  }
}
