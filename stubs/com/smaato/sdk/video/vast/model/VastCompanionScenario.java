// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.model.VastCompanionScenario: only the members this library calls.
package com.smaato.sdk.video.vast.model;

public class VastCompanionScenario {
    public Object companionClickThrough;
}
