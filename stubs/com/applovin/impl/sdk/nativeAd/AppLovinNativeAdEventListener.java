// Stand-in for the AppLovin SDK interface com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener: only the members this library calls.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
