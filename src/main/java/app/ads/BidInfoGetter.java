/*
 * Returns the bid info of the ApsAd found at index 0 of the argument list.
 */
package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

import runtime.CallContext;

public final class BidInfoGetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((ApsAd) list.get(0)).getBidInfo();
    }
}
