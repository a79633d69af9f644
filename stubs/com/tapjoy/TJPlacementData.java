// Stand-in for the Tapjoy SDK class com.tapjoy.TJPlacementData: only the members this library calls.
package com.tapjoy;

public class TJPlacementData {
    public String url;
    public String httpResponse;

    public String getUrl() {
        return url;
    }

    public String getHttpResponse() {
        return httpResponse;
    }
}
