// Stand-in for the DT Exchange (Inneractive) SDK class com.fyber.inneractive.sdk.external.InneractiveAdSpot: only the members this library calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    public Content adContent;
    public Object currentProcessedRequest;

    public Content getAdContent() {
        return adContent;
    }

    public Object getCurrentProcessedRequest() {
        return currentProcessedRequest;
    }

    public interface Content {
        boolean isFullscreenAd();
    }
}
