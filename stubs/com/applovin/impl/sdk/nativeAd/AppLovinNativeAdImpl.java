// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl: only the members this library calls.
package com.applovin.impl.sdk.nativeAd;

import android.net.Uri;

public class AppLovinNativeAdImpl {
    public Uri iconUri;
    public Uri mainImageUri;
    public AppLovinNativeAdEventListener eventListener;

    public Uri getIconUri() {
        return iconUri;
    }

    public Uri getMainImageUri() {
        return mainImageUri;
    }

    public void setEventListener(AppLovinNativeAdEventListener listener) {
        this.eventListener = listener;
    }
}
