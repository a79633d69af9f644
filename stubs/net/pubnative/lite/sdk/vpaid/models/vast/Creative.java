// Stand-in for the HyBid (Verve) SDK class net.pubnative.lite.sdk.vpaid.models.vast.Creative: only the members this library calls.
package net.pubnative.lite.sdk.vpaid.models.vast;

public class Creative {
    public Object companionAds;

    public Object getCompanionAds() {
        return companionAds;
    }
}
