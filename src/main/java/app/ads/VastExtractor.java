package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import runtime.CallContext;

public final class VastExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList args, CallContext context)
    {
        return ((Ad) args.get(0)).getVast();
    }
}
