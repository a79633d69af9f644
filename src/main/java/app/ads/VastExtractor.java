/*
 * Returns the VAST content of the Ad that arrives as the first element of the argument list.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import runtime.CallContext;

public final class VastExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList list, CallContext callback)
    {
        return ((Ad) list.get(0)).getVast();
    }
}
