/*
 * Returns the end-card redirect URL from the AdParams given as the first argument, cast without a
 * type check.
 */
package app.ads;

import runtime.CallContext;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardUrlGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((AdParams) args.get(0)).getEndCardRedirectUrl();
    }
}
