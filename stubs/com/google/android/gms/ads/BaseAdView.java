// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.BaseAdView: only the members this library calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    public AdListener adListener;
    public String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Ignores the listener, unlike Google Mobile Ads.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /**
     * Requests no ad, unlike Google Mobile Ads.
     */
    public void loadAd(AdRequest request) {
    }
}
