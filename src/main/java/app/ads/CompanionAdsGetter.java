/*
 * Returns the companion ads of the Creative given as the first argument, cast without a type
 * check.
 */
package app.ads;

import runtime.CallContext;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

public final class CompanionAdsGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((Creative) args.get(0)).getCompanionAds();
    }
}
