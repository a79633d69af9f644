/*
 * Returns the vastScenario field of the VastParsingResult passed as the first argument, read
 * directly.
 */
package app.ads;

import runtime.CallContext;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

public final class VastScenarioGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((VastParsingResult) args.get(0)).vastScenario;
    }
}
