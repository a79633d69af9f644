package app.ads;

import com.inmobi.media.ads.network.common.model.AdSet;

import app.common.LockPool;

import java.util.ArrayList;

public final class AdsExtractor implements ValueExtractor {
    @Override
    public final Object invoke(ArrayList list, LockPool lock) {
        return ((AdSet) list.get(0)).getAds();
    }
}
