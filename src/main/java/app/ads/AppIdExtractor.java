package app.ads;

import com.fyber.FairBid;

import java.util.ArrayList;

import extraction.ExtractorContext;

public final class AppIdExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object apply(ArrayList arrayList, ExtractorContext extractorContext) {
        return ((FairBid.AdsConfig) arrayList.get(0)).appId;
    }
}
