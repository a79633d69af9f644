package app.ads;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * Extracts {@code VastScenarioResourceData.staticResources} from a parsed VAST model's resource
 * node.
 */
public final class StaticResourcesExtractor implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, CallContext context) {
        VastScenarioResourceData resourceData = (VastScenarioResourceData) values.get(0);
        return resourceData.staticResources;
    }
}
