/*
 * Returns the listener currently set on the PublisherAdView in the first argument, fetched through
 * StringUtils.getArg with the expected class.
 */
package app.ads;

import runtime.CallContext;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class PublisherAdListenerGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        PublisherAdView publisherAdView = (PublisherAdView) StringUtils.getArg(args, 0, PublisherAdView.class);
        return publisherAdView.getAdListener();
    }
}
