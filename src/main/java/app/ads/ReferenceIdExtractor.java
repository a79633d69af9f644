package app.ads;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

import extraction.ExtractorContext;

public final class ReferenceIdExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object apply(ArrayList arrayList, ExtractorContext extractorContext) {
        return ((Placement) arrayList.get(0)).getReferenceId();
    }
}
