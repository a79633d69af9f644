package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;

import runtime.CallContext;

/**
 * Returns {@code VideoAd.isRewarded()} for the Pubnative {@code VideoAd} passed first, boxed by
 * {@link #extract}.
 */
public final class RewardedCheck implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, CallContext context) {
        VideoAd videoAd = (VideoAd) values.get(0);
        return videoAd.isRewarded();
    }
}
