package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class VastExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList list, common.Callback callback)
    {
        return ((Ad) list.get(0)).getVast();
    }
}
