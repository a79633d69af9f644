package app.ads;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.ArrayList;

import support.InvocationContext;

/**
 * Gets media extra info via {@link PangleAd#getMediaExtraInfo()}.
 */
public final class MediaInfoGetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList values, InvocationContext context) {
        return ((PangleAd) values.get(0)).getMediaExtraInfo();
    }
}
