/*
 * Casts the first argument to InneractiveAdSpot and returns whether its current ad content is
 * fullscreen.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

import runtime.CallContext;

public final class FullscreenExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object extract(ArrayList arrayList, CallContext extractorContext) {
        return ((InneractiveAdSpot) arrayList.get(0)).getAdContent().isFullscreenAd();
    }
}
