package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import runtime.CallContext;

public final class IconUrlExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((CampaignEx) args.get(0)).getIconUrl();
    }
}
