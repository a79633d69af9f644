/*
 * Returns the seller ID of the `RequestExtension` given as the first list element. The call
 * context is unused.
 */
package app.ads;

import io.bidmachine.protobuf.RequestExtension;

import runtime.CallContext;

import java.util.ArrayList;

public final class SellerIdExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext lock) {
        return ((RequestExtension) list.get(0)).getSellerId();
    }
}
