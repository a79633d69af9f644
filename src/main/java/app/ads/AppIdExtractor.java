/*
 * Reads the appId field of the FairBid.AdsConfig passed as the first argument and returns it.
 */
package app.ads;

import com.fyber.FairBid;

import java.util.ArrayList;

import runtime.CallContext;

public final class AppIdExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object extract(ArrayList arrayList, CallContext extractorContext) {
        return ((FairBid.AdsConfig) arrayList.get(0)).appId;
    }
}
