/*
 * Returns the info of the Yandex InterstitialAd at index 0 of the argument list, ignoring the
 * context.
 */
package app.ads;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import runtime.CallContext;

public final class InterstitialInfoGetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((InterstitialAd) list.get(0)).getInfo();
    }
}
