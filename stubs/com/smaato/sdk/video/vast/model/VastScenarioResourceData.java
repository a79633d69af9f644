// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.model.VastScenarioResourceData: only the members this library calls.
package com.smaato.sdk.video.vast.model;

import java.util.Collection;

public class VastScenarioResourceData {
    public Collection staticResources;
}
