/*
 * Value extractor that returns the beacons of the Ad at index 0 for the String given at index 1;
 * the call context is unused.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import runtime.CallContext;

public final class BeaconsFunction implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext environment) {
        return ((Ad) args.get(0)).getBeacons((String) args.get(1));
    }
}
