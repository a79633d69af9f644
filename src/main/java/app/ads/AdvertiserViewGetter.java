/*
 * Returns the advertiser view of the UnifiedNativeAdView that StringUtils.getArg resolves as
 * argument 0 of the list.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import runtime.CallContext;

public final class AdvertiserViewGetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((UnifiedNativeAdView) StringUtils.getArg(list, 0, UnifiedNativeAdView.class)).getAdvertiserView();
    }
}
