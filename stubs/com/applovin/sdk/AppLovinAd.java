// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinAd: only the members this library calls.
package com.applovin.sdk;

public interface AppLovinAd {
    String getZoneId();

    AppLovinAdType getType();

    AppLovinAdSize getSize();

    long getAdIdNumber();

    boolean isVideoAd();
}
