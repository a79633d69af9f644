// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.NativeContentAdView: only the members this library calls.
package com.google.android.gms.ads.formats;

import android.view.View;

public class NativeContentAdView {
    public View callToActionView;

    public View getCallToActionView() {
        return callToActionView;
    }
}
