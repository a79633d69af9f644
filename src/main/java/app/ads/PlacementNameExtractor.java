package app.ads;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * Extracts {@code Placement.getName()} from the first value, cast to {@link Placement}.
 */
public final class PlacementNameExtractor implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, CallContext context) {
        Placement placement = (Placement) values.get(0);
        return placement.getName();
    }
}
