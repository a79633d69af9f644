/*
 * Reads the creative id from the first argument, ignoring the call context.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * Extracts {@code VastScenarioCreativeData.id} from a parsed VAST model.
 */
public final class CreativeIdExtractor implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, CallContext context) {
        // An empty list or a first value of another type makes this throw.
        VastScenarioCreativeData creative = (VastScenarioCreativeData) values.get(0);
        return creative.id;
    }
}
