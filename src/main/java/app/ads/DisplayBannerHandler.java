/*
 * Returns the banner from the display ad passed as the first argument, and the call context is
 * ignored.
 */
package app.ads;

import runtime.CallContext;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class DisplayBannerHandler implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((Ad.Display) args.get(0)).getBanner();
    }
}
