package app.ads;

import runtime.CallContext;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

public final class CompanionClickThroughGetter
    implements ValueExtractor
{

    public CompanionClickThroughGetter()
    {
    }

    @Override
    public final Object extract(ArrayList args, CallContext context)
    {
        return ((Companion)args.get(0)).getCompanionClickThrough();
    }
}
