// Stand-in for the InMobi SDK class com.inmobi.media.ads.network.common.model.Ad: only the members this library calls.
package com.inmobi.media.ads.network.common.model;

public class Ad {
    public String creativeId;

    public String getCreativeId() {
        return creativeId;
    }
}
