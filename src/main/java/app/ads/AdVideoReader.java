/*
 * Returns the video of the Ad at index 0 of the argument list, ignoring the context.
 */
package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import runtime.CallContext;

public final class AdVideoReader implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((Ad) list.get(0)).getVideo();
    }
}
