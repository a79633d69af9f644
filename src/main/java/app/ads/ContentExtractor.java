package app.ads;

import com.inmobi.media.ads.network.common.model.ContextData;

import app.common.LockPool;

import java.util.ArrayList;

public final class ContentExtractor implements ValueExtractor {
    @Override
    public final Object invoke(ArrayList list, LockPool lock) {
        return ((ContextData) list.get(0)).getAdvertisedContent();
    }
}
