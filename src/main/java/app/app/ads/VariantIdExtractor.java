package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class VariantIdExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList list, common.Callback callback)
    {
        return ((ImpressionData) list.get(0)).getVariantId();
    }
}
