// Stand-in for the AppLovin SDK class com.applovin.adview.AppLovinInterstitialAdDialog: only the members this library calls.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog {
    public AppLovinAdVideoPlaybackListener adVideoPlaybackListener;
    public AppLovinAdClickListener adClickListener;

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        this.adVideoPlaybackListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.adClickListener = listener;
    }
}
