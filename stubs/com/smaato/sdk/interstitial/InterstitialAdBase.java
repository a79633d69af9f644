// Stand-in for the Smaato SDK class com.smaato.sdk.interstitial.InterstitialAdBase: only the members this library calls.
package com.smaato.sdk.interstitial;

public class InterstitialAdBase {
    public String adSpaceId;

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
