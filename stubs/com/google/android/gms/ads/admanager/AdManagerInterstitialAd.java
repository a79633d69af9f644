// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.admanager.AdManagerInterstitialAd: only the members this library calls.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback callback) {
    }

    public abstract void setAppEventListener(AppEventListener listener);
}
