// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.UnifiedNativeAdView: only the members this library calls.
package com.google.android.gms.ads.formats;

import android.view.View;

public class UnifiedNativeAdView {
    public View advertiserView;
    public View callToActionView;

    public View getAdvertiserView() {
        return advertiserView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }
}
