package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

import runtime.CallContext;

public final class ProcessedRequestExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((InneractiveAdSpot) args.get(0)).getCurrentProcessedRequest();
    }
}
