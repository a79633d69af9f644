// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.NativeAppInstallAdView: only the members this library calls.
package com.google.android.gms.ads.formats;

import android.view.View;

public class NativeAppInstallAdView {
    public View starRatingView;

    public View getStarRatingView() {
        return starRatingView;
    }
}
