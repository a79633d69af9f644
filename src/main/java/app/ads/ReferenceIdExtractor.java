package app.ads;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

import runtime.CallContext;

public final class ReferenceIdExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((Placement) args.get(0)).getReferenceId();
    }
}
