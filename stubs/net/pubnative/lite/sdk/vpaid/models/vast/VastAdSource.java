// Stand-in for the HyBid (Verve) SDK class net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource: only the members this library calls.
package net.pubnative.lite.sdk.vpaid.models.vast;

import java.util.List;

public class VastAdSource {
    public List creatives;

    public List getCreatives() {
        return creatives;
    }
}
