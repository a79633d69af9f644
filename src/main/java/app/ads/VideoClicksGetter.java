package app.ads;

import app.core.InvocationContext;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoClicksGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext context) {
        return ((AdParams) args.get(0)).getVideoClicks();
    }
}
