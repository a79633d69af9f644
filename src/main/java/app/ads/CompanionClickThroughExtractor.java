/*
 * Reads the companion click-through value from the first list element, which must be a
 * VastCompanionScenario, and ignores the context.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

import runtime.CallContext;

public final class CompanionClickThroughExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((VastCompanionScenario) list.get(0)).companionClickThrough;
    }
}
