// Stand-in for the InMobi SDK class com.inmobi.media.ads.network.common.model.ContextData: only the members this library calls.
package com.inmobi.media.ads.network.common.model;

public class ContextData {
    public String advertisedContent;

    public String getAdvertisedContent() {
        return advertisedContent;
    }
}
