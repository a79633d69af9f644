// Stand-in for the HyBid (Verve) SDK class net.pubnative.lite.sdk.vpaid.response.AdParams: only the members this library calls.
package net.pubnative.lite.sdk.vpaid.response;

import java.util.List;

public class AdParams {
    public String id;
    public String endCardRedirectUrl;
    public List videoClicks;

    public String getId() {
        return id;
    }

    public String getEndCardRedirectUrl() {
        return endCardRedirectUrl;
    }

    public List getVideoClicks() {
        return videoClicks;
    }
}
