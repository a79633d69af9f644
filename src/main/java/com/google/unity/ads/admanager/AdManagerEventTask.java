package com.google.unity.ads.admanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.List;

/** Runs the Ad Manager event selected by {@code action} on {@code target}, passing {@code value}. */
public final class AdManagerEventTask implements Runnable {
  public final int action;
  public final Object target;
  public final Object value;

  /**
   * Value is cast in run according to action, so a mismatched value or target throws
   * ClassCastException only when the task runs.
   */
  public AdManagerEventTask(int action, Object target, Object value) {
    this.action = action;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        UnityAdManagerBannerView$1.onAdFailedToLoad((UnityAdManagerBannerView$1) target, (LoadAdError) value);
        return;

      case 1:
        UnityAdManagerBannerView$2.onPaidEvent((UnityAdManagerBannerView$2) target, (AdValue) value);
        return;

      case 2:
        UnityAdManagerInterstitialAd$1.onAdFailedToShowFullScreenContent((UnityAdManagerInterstitialAd$1) target, (AdError) value);
        return;

      case 3:
        UnityAdManagerInterstitialAd$2.onPaidEvent((UnityAdManagerInterstitialAd$2) target, (AdValue) value);
        return;

      case 4:
        UnityAdManagerInterstitialAd$4.onAdFailedToLoad((UnityAdManagerInterstitialAd$4) target, (LoadAdError) value);
        return;

      // The List is passed as a raw type, and its element type is not checked here.
      case 5:
        UnityAdManagerBannerView.setAdSizes((UnityAdManagerBannerView) target, (List) value);
        return;

      // Action 6 and any unlisted value load a banner with value as the request.
      default:
        UnityAdManagerBannerView.loadAdManagerBanner((UnityAdManagerBannerView) target, (AdManagerAdRequest) value);
    }
  }
}
