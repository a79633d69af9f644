// Stand-in for the Meta Audience Network SDK class com.facebook.ads.AdView: only the members this library calls.
package com.facebook.ads;

public class AdView {
    public String placementId;

    public String getPlacementId() {
        return placementId;
    }
}
