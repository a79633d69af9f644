package com.google.unity.ads;

/** Runs the interstitial full-screen content event selected by {@code action}. */
public final class InterstitialListenerTask implements Runnable {
  public final int action;
  public final Interstitial$1 target;

  public InterstitialListenerTask(Interstitial$1 target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        Interstitial$1.onAdDismissedFullScreenContent(target);
        return;

      case 1:
        Interstitial$1.onAdClicked(target);
        return;

      case 2:
        Interstitial$1.onAdImpression(target);
        return;

      // Any action other than 0, 1 or 2, including negative ones, reports the ad as shown, so no
      // code is ever rejected.
      default:
        Interstitial$1.onAdShowedFullScreenContent(target);
    }
  }
}
