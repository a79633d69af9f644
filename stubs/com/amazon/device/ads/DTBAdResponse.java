// Stand-in for the Amazon Publisher Services SDK class com.amazon.device.ads.DTBAdResponse: only the members this library calls.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.Map;

public class DTBAdResponse {
    public String bidId;
    public Bundle renderingBundle;
    public Map renderingMap;

    public String getBidId() {
        return bidId;
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }

    public Map getRenderingMap() {
        return renderingMap;
    }
}
