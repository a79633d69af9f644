package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryReward;

public final class OguryRewardPlacement extends NetworkAdapter
{
    @Override
    public final String getPlacementName()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getRewardClass()
    {
        return OguryReward.class;
    }

    @Override
    public final String getRewardType()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Request createRequest()
    {
        return new NamedRequest(StringFog.decrypt("", ""));
    }
}
