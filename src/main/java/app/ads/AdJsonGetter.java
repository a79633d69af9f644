package app.ads;

import runtime.CallContext;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class AdJsonGetter
    implements ValueExtractor
{

    public AdJsonGetter()
    {
    }

    @Override
    public final Object extract(ArrayList args, CallContext context)
    {
        Ad ad = (Ad)args.get(0);
        Object json;
        try
        {
            json = ad.toJson();
        }
        catch(Exception exception)
        {
            return null;
        }
        return json;
    }
}
