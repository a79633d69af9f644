/*
 * Casts the first argument to CampaignEx and returns the icon URL that getIconUrl reports.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import runtime.CallContext;

public final class IconUrlExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object extract(ArrayList arrayList, CallContext extractorContext) {
        return ((CampaignEx) arrayList.get(0)).getIconUrl();
    }
}
