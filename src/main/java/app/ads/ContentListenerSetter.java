/*
 * Sets the second list element as the events listener of the content controller passed first. It
 * always returns null, so callers get no value.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import runtime.CallContext;

import java.util.ArrayList;

public final class ContentListenerSetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext lock) {
        ((InneractiveContentController) list.get(0)).setEventsListener((VideoContentListener) list.get(1));
        return null;
    }
}
