package com.google.unity.ads;

/** Runs the app open full-screen content event selected by {@code action}. */
public final class AppOpenAdListenerTask implements Runnable {
  public final int action;
  public final UnityAppOpenAd$2 target;

  public AppOpenAdListenerTask(UnityAppOpenAd$2 target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        UnityAppOpenAd$2.onAdDismissedFullScreenContent(target);
        return;

      case 1:
        UnityAppOpenAd$2.onAdClicked(target);
        return;

      case 2:
        UnityAppOpenAd$2.onAdImpression(target);
        return;

      // Any action other than 0, 1 or 2, including negative ones, reports the ad as shown, so no
      // code is ever rejected.
      default:
        UnityAppOpenAd$2.onAdShowedFullScreenContent(target);
    }
  }
}
