/*
 * Returns the HTTP response stored in the TJPlacementData given as the first argument, cast
 * without a type check.
 */
package app.ads;

import runtime.CallContext;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class TapjoyHttpResponseGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((TJPlacementData) args.get(0)).getHttpResponse();
    }
}
