package app.ads;

import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.ArrayList;

import runtime.CallContext;

public final class PlacementLoader implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((Repository) args.get(0)).load((String) args.get(1), Placement.class).get();
    }
}
