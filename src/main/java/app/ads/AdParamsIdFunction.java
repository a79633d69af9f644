/*
 * Value extractor that expects an AdParams as the first argument and returns its id; the call
 * context is not used.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

import runtime.CallContext;

public final class AdParamsIdFunction implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext environment) {
        return ((AdParams) args.get(0)).getId();
    }
}
