// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.interstitial.InterstitialAd: only the members this library calls.
package com.yandex.mobile.ads.interstitial;

public class InterstitialAd {
    public Object info;

    public Object getInfo() {
        return info;
    }
}
