package app.ads;

import runtime.CallContext;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignUnitIdGetter
    implements ValueExtractor
{

    public CampaignUnitIdGetter()
    {
    }

    @Override
    public final Object extract(ArrayList args, CallContext context)
    {
        return ((CampaignEx)args.get(0)).getCampaignUnitId();
    }
}
