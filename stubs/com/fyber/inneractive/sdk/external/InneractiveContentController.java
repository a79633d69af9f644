// Stand-in for the DT Exchange (Inneractive) SDK class com.fyber.inneractive.sdk.external.InneractiveContentController: only the members this library calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    public VideoContentListener eventsListener;

    public void setEventsListener(VideoContentListener eventsListener) {
        this.eventsListener = eventsListener;
    }
}
