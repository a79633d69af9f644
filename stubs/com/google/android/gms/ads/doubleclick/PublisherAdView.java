// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.doubleclick.PublisherAdView: only the members this library calls.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdListener;

public class PublisherAdView {
    public AdListener adListener;

    public AdListener getAdListener() {
        return adListener;
    }
}
