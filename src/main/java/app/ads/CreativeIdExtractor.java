package app.ads;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

import engine.ExtractionContext;

/**
 * Extracts {@code VastScenarioCreativeData.id} from a parsed VAST model.
 */
public final class CreativeIdExtractor implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, ExtractionContext context) {
        VastScenarioCreativeData creative = (VastScenarioCreativeData) values.get(0);
        return creative.id;
    }
}
