package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

import extraction.ExtractorContext;

public final class CreativesExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object apply(ArrayList arrayList, ExtractorContext extractorContext) {
        return ((VastAdSource) arrayList.get(0)).getCreatives();
    }
}
