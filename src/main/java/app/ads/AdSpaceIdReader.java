/*
 * Returns the ad space id of the interstitial ad at list index 0; the context is not used.
 */
package app.ads;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

import runtime.CallContext;

public final class AdSpaceIdReader implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((InterstitialAdBase) list.get(0)).getAdSpaceId();
    }
}
