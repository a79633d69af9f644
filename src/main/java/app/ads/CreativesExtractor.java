package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

import runtime.CallContext;

public final class CreativesExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object extract(ArrayList arrayList, CallContext extractorContext) {
        return ((VastAdSource) arrayList.get(0)).getCreatives();
    }
}
