// Stand-in for the HyBid (Verve) SDK class net.pubnative.lite.sdk.vpaid.VideoAd: only the members this library calls.
package net.pubnative.lite.sdk.vpaid;

public class VideoAd {
    public boolean rewarded;

    public boolean isRewarded() {
        return rewarded;
    }
}
