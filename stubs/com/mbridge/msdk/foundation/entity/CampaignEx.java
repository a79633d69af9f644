// Stand-in for the Mintegral (MBridge) SDK class com.mbridge.msdk.foundation.entity.CampaignEx: only the members this library calls.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
    public String adHtml;
    public String campaignUnitId;
    public String iconUrl;
    public String placementId;

    public String getAdHtml() {
        return adHtml;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPlacementId() {
        return placementId;
    }
}
