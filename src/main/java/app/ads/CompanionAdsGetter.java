package app.ads;

import app.core.InvocationContext;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

public final class CompanionAdsGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext context) {
        return ((Creative) args.get(0)).getCompanionAds();
    }
}
