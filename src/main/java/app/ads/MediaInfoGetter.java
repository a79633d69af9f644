package app.ads;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * Gets media extra info via {@link PangleAd#getMediaExtraInfo()}.
 */
public final class MediaInfoGetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList values, CallContext context) {
        return ((PangleAd) values.get(0)).getMediaExtraInfo();
    }
}
