/*
 * Sets the listener in the second argument on the interstitial ad in the first argument, then
 * returns null because the call yields no value.
 */
package app.ads;

import runtime.CallContext;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;

import java.util.ArrayList;

public final class InterstitialListenerHandler implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        ((InterstitialAd) args.get(0)).setListener((InterstitialListener) args.get(1));
        return null;
    }
}
