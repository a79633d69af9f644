package app.ads;

import com.fyber.FairBid;

import java.util.ArrayList;

import runtime.CallContext;

public final class AppIdExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((FairBid.AdsConfig) args.get(0)).appId;
    }
}
