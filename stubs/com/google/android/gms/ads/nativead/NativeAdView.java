// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.NativeAdView: only the members this library calls.
package com.google.android.gms.ads.nativead;

import android.view.View;

/**
 * A plain class with public asset-view fields, unlike Google Mobile Ads, where it is a
 * FrameLayout.
 */
public class NativeAdView {
    public View starRatingView;
    public View storeView;
    public View priceView;
    public View advertiserView;
    public View mediaView;
    public View imageView;
    public View iconView;
    public View headlineView;
    public View bodyView;
    public View callToActionView;

    public View getStarRatingView() {
        return starRatingView;
    }

    public View getStoreView() {
        return storeView;
    }

    public View getPriceView() {
        return priceView;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getImageView() {
        return imageView;
    }

    public View getIconView() {
        return iconView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }
}
