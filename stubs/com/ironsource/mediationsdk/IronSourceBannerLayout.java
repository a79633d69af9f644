// Stand-in for the mediation SDK class com.ironsource.mediationsdk.IronSourceBannerLayout: only the members this library calls.
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
    public String placementName;

    public String getPlacementName() {
        return placementName;
    }
}
