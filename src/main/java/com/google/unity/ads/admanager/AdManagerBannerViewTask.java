package com.google.unity.ads.admanager;

/** Runs the banner ad listener event selected by {@code action}. */
public final class AdManagerBannerViewTask implements Runnable {
  public final int action;
  public final UnityAdManagerBannerView$1 target;

  public AdManagerBannerViewTask(UnityAdManagerBannerView$1 target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        UnityAdManagerBannerView$1.onAdClosed(target);
        return;

      case 1:
        UnityAdManagerBannerView$1.onAdOpened(target);
        return;

      case 2:
        UnityAdManagerBannerView$1.onAdLoaded(target);
        return;

      case 3:
        UnityAdManagerBannerView$1.onAdClicked(target);
        return;

      // Any action other than 0 to 3, including negative ones, records an impression, so an
      // unexpected code is counted as one.
      default:
        UnityAdManagerBannerView$1.onAdImpression(target);
    }
  }
}
