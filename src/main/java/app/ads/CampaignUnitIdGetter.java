/*
 * Returns the campaign unit id of the CampaignEx at index zero of the arguments; any other type
 * there throws ClassCastException.
 */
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
    public final Object extract(ArrayList arraylist, CallContext i1)
    {
        return ((CampaignEx)arraylist.get(0)).getCampaignUnitId();
    }
}
