/*
 * Returns the advertised content of the `ContextData` passed first in the list. The call context
 * is unused.
 */
package app.ads;

import com.inmobi.media.ads.network.common.model.ContextData;

import runtime.CallContext;

import java.util.ArrayList;

public final class ContentExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext lock) {
        return ((ContextData) list.get(0)).getAdvertisedContent();
    }
}
