package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

import runtime.CallContext;

public final class VariantIdExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList args, CallContext context)
    {
        return ((ImpressionData) args.get(0)).getVariantId();
    }
}
