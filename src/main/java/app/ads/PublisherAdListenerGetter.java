package app.ads;

import app.core.InvocationContext;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class PublisherAdListenerGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext context) {
        PublisherAdView publisherAdView = (PublisherAdView) StringUtils.getArg(args, 0, PublisherAdView.class);
        return publisherAdView.getAdListener();
    }
}
