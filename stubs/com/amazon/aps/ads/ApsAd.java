// Stand-in for the Amazon Publisher Services SDK class com.amazon.aps.ads.ApsAd: only the members this library calls.
package com.amazon.aps.ads;

public class ApsAd {
    public String bidInfo;

    public String getBidInfo() {
        return bidInfo;
    }
}
