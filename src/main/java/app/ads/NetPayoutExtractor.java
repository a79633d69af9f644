package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * Extracts {@code ImpressionData.getNetPayout()} from the impression data passed first.
 */
public final class NetPayoutExtractor implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, CallContext context) {
        ImpressionData impressionData = (ImpressionData) values.get(0);
        return impressionData.getNetPayout();
    }
}
