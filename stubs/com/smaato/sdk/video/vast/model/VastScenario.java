// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.model.VastScenario: only the members this library calls.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
    public VastCompanionScenario vastCompanionScenario;
}
