// Stand-in for the Pangle SDK class com.bytedance.sdk.openadsdk.api.PangleAd: only the members this library calls.
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public class PangleAd {
    public Map mediaExtraInfo;

    public Map getMediaExtraInfo() {
        return mediaExtraInfo;
    }
}
