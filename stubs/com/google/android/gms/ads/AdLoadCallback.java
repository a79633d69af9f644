// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdLoadCallback: only the members this library calls.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
