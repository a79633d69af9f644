// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdView: only the members this library calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
