/*
 * Returns the star rating view of the NativeAppInstallAdView that StringUtils.getArg resolves as
 * argument 0.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import runtime.CallContext;

public final class StarRatingViewGetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((NativeAppInstallAdView) StringUtils.getArg(list, 0, NativeAppInstallAdView.class)).getStarRatingView();
    }
}
