// Stand-in for the Smaato SDK class com.smaato.sdk.video.ad.VastParsingResult: only the members this library calls.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.VastScenario;

public class VastParsingResult {
    public VastScenario vastScenario;
}
