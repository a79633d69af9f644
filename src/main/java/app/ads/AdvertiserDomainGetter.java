/*
 * Returns the advertiser domain of the ImpressionData passed as the first argument; any other
 * argument type throws ClassCastException.
 */
package app.ads;

import runtime.CallContext;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class AdvertiserDomainGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((ImpressionData) args.get(0)).getAdvertiserDomain();
    }
}
