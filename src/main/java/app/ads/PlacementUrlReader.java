/*
 * Returns the URL of the TJPlacementData at index 0 of the argument list.
 */
package app.ads;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

import runtime.CallContext;

public final class PlacementUrlReader implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((TJPlacementData) list.get(0)).getUrl();
    }
}
