/*
 * Casts the first argument to VastAdSource and returns the result of its getCreatives method.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

import runtime.CallContext;

public final class CreativesExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((VastAdSource) args.get(0)).getCreatives();
    }
}
