/*
 * Adapts a positional value list to one SDK call. The first value is cast to the banner ad and the
 * second becomes its interaction listener. The extractor returns null because the call produces
 * nothing.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * Sets a {@link PAGBannerAdInteractionListener} on the ad object via
 * {@link PAGBannerAd#setAdInteractionListener(PAGBannerAdInteractionListener)}.
 */
public final class BannerListenerSetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList values, CallContext context) {
        PAGBannerAd ad = (PAGBannerAd) values.get(0);
        ad.setAdInteractionListener((PAGBannerAdInteractionListener) values.get(1));
        return null;
    }
}
