// Stand-in for the FairBid SDK interface com.fyber.fairbid.ads.ImpressionData: only the members this library calls.
package com.fyber.fairbid.ads;

public interface ImpressionData {
    String getAdvertiserDomain();

    double getNetPayout();

    String getVariantId();
}
