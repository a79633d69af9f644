package app.ads;

import app.core.InvocationContext;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

public final class VastScenarioGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext context) {
        return ((VastParsingResult) args.get(0)).vastScenario;
    }
}
