package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class BidIdExtractor implements ValueExtractor {
    @Override
    public final Object apply(ArrayList list, s1.i session) {
        return ((DTBAdResponse) list.get(0)).getBidId();
    }
}
