package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import extraction.ExtractorContext;

public final class IconUrlExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object apply(ArrayList arrayList, ExtractorContext extractorContext) {
        return ((CampaignEx) arrayList.get(0)).getIconUrl();
    }
}
