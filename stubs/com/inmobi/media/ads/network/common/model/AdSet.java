// Stand-in for the InMobi SDK class com.inmobi.media.ads.network.common.model.AdSet: only the members this library calls.
package com.inmobi.media.ads.network.common.model;

import java.util.List;

public class AdSet {
    public List ads;

    public List getAds() {
        return ads;
    }
}
