// Stand-in for the Meta Audience Network SDK class com.facebook.ads.InterstitialAd: only the members this library calls.
package com.facebook.ads;

public class InterstitialAd {
    public InterstitialAdListener adListener;
    public String placementId;

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }
}
