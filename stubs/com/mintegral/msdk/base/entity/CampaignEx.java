// Stand-in for the Mintegral (legacy) SDK class com.mintegral.msdk.base.entity.CampaignEx: only the members this library calls.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
