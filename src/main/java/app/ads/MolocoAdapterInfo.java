/*
 * Describes one ad network to the mediation layer: a name, a version string, Moloco as its SDK
 * class, and a factory that builds a MolocoAdapter from a fixed string.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.moloco.sdk.publisher.Moloco;

public final class MolocoAdapterInfo extends NetworkAdapter
{

    public MolocoAdapterInfo()
    {
    }

    @Override
    public final AdapterBase createAdapter()
    {
        return new MolocoAdapter(StringFog.decrypt("", ""));
    }

    @Override
    public final String getNetworkName()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass()
    {
        return Moloco.class;
    }

    @Override
    public final String getVersion()
    {
        return StringFog.decrypt("", "");
    }
}
