package app.ads;

import channel.MethodInvoker;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignUnitIdGetter
    implements ValueExtractor
{

    public CampaignUnitIdGetter()
    {
    }

    @Override
    public final Object invoke(ArrayList arraylist, MethodInvoker i1)
    {
        return ((CampaignEx)arraylist.get(0)).getCampaignUnitId();
    }
}
