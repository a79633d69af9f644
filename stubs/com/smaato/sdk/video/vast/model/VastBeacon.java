// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.model.VastBeacon: only the members this library calls.
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public String uri;
}
