/*
 * Returns the ads of the `AdSet` passed as the first list element. The call context is not used.
 */
package app.ads;

import com.inmobi.media.ads.network.common.model.AdSet;

import runtime.CallContext;

import java.util.ArrayList;

public final class AdsExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext lock) {
        return ((AdSet) list.get(0)).getAds();
    }
}
