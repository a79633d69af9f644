package com.google.unity.ads;

/** Runs the rewarded full-screen content event selected by {@code action}. */
public final class RewardedAdListenerTask implements Runnable {
  public final int action;
  public final UnityRewardedAd$2 target;

  public RewardedAdListenerTask(UnityRewardedAd$2 target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        UnityRewardedAd$2.onAdDismissedFullScreenContent(target);
        return;

      case 1:
        UnityRewardedAd$2.onAdClicked(target);
        return;

      case 2:
        UnityRewardedAd$2.onAdImpression(target);
        return;

      // Any action other than 0, 1 or 2, including negative ones, reports the ad as shown, so no
      // code is ever rejected.
      default:
        UnityRewardedAd$2.onAdShowedFullScreenContent(target);
    }
  }
}
