// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.model.VastMediaFileScenario: only the members this library calls.
package com.smaato.sdk.video.vast.model;

public class VastMediaFileScenario {
    public Object videoClicks;
}
