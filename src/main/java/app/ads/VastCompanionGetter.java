/*
 * Reads the vastCompanionScenario field directly from the VastScenario at list index 0 of the
 * argument list.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

import runtime.CallContext;

public final class VastCompanionGetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((VastScenario) list.get(0)).vastCompanionScenario;
    }
}
