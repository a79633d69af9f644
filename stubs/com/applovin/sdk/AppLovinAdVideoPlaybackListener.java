// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinAdVideoPlaybackListener: only the members this library calls.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
