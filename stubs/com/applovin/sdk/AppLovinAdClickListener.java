// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinAdClickListener: only the members this library calls.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
