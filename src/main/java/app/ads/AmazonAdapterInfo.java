/*
 * Describes one ad network to the mediation layer: a name, a version string, DTBAdRequest as its
 * SDK class, and a factory that builds a MediationHost adapter from a fixed string.
 */
package app.ads;

import com.amazon.device.ads.DTBAdRequest;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AmazonAdapterInfo extends NetworkAdapter
{

    public AmazonAdapterInfo()
    {
    }

    @Override
    public final AdapterBase createAdapter()
    {
        return new MediationHost(StringFog.decrypt("", ""));
    }

    @Override
    public final String getNetworkName()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass()
    {
        return DTBAdRequest.class;
    }

    @Override
    public final String getVersion()
    {
        return StringFog.decrypt("", "");
    }
}
