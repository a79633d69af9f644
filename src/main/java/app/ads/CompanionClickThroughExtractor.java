package app.ads;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

import parsing.ParseContext;

public final class CompanionClickThroughExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, ParseContext context) {
        return ((VastCompanionScenario) list.get(0)).companionClickThrough;
    }
}
