// Stand-in for the Unity Ads SDK class com.unity3d.ads.core.data.model.AdObject: only the members this library calls.
package com.unity3d.ads.core.data.model;

import com.google.protobuf.ByteString;
import com.unity3d.ads.UnityAdsLoadOptions;

public class AdObject {
    public ByteString trackingToken;
    public ByteString opportunityId;
    public UnityAdsLoadOptions loadOptions;
    public String placementId;

    public ByteString getTrackingToken() {
        return trackingToken;
    }

    public ByteString getOpportunityId() {
        return opportunityId;
    }

    public UnityAdsLoadOptions getLoadOptions() {
        return loadOptions;
    }

    public String getPlacementId() {
        return placementId;
    }
}
