/*
 * Describes one ad network to the adapter layer. It gives the network name and version as fixed
 * strings, points to OguryReward as the SDK class, and builds a NamedRequest adapter.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryReward;

public final class OguryRewardPlacement extends NetworkAdapter
{
    @Override
    public final String getNetworkName()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass()
    {
        return OguryReward.class;
    }

    @Override
    public final String getVersion()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase createAdapter()
    {
        return new NamedRequest(StringFog.decrypt("", ""));
    }
}
