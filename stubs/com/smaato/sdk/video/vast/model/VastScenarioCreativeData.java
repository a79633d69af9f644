// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.model.VastScenarioCreativeData: only the members this library calls.
package com.smaato.sdk.video.vast.model;

public class VastScenarioCreativeData {
    public String id;
}
