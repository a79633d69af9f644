/*
 * Returns the call-to-action view of the NativeContentAdView that StringUtils.getArg resolves as
 * argument 0.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

import runtime.CallContext;

public final class ContentCallToActionGetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((NativeContentAdView) StringUtils.getArg(list, 0, NativeContentAdView.class)).getCallToActionView();
    }
}
