/*
 * Reads the first argument as an Ad and returns its JSON form, or null if toJson throws, so
 * callers see a failed conversion as a missing value.
 */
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
    public final Object extract(ArrayList arraylist, CallContext i1)
    {
        Ad ad = (Ad)arraylist.get(0);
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
