package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

import extraction.ExtractorContext;

public final class ProcessedRequestExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object apply(ArrayList arrayList, ExtractorContext extractorContext) {
        return ((InneractiveAdSpot) arrayList.get(0)).getCurrentProcessedRequest();
    }
}
