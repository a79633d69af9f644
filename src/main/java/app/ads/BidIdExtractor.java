/*
 * Returns the bid ID of the ad response passed as the first list element; any other element type
 * throws ClassCastException.
 */
package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

import runtime.CallContext;

public final class BidIdExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext session) {
        return ((DTBAdResponse) list.get(0)).getBidId();
    }
}
