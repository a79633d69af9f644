package app.ads;

import app.core.InvocationContext;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class TapjoyHttpResponseGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext context) {
        return ((TJPlacementData) args.get(0)).getHttpResponse();
    }
}
