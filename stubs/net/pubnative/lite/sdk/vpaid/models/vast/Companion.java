// Stand-in for the HyBid (Verve) SDK class net.pubnative.lite.sdk.vpaid.models.vast.Companion: only the members this library calls.
package net.pubnative.lite.sdk.vpaid.models.vast;

public class Companion {
    public Object companionClickThrough;

    public Object getCompanionClickThrough() {
        return companionClickThrough;
    }
}
