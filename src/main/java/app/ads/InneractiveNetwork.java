/*
 * Registers the Inneractive ad network with NetworkAdapter by giving its name, SDK class and
 * version, and by building its adapter.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InneractiveNetwork extends NetworkAdapter {

    @Override
    public String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class<?> getSdkClass() {
        // The SDK entry class for this network.
        return InneractiveAdManager.class;
    }

    @Override
    public String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public AdapterBase createAdapter() {
        // Each call returns a fresh InneractiveRequest.
        return new InneractiveRequest(StringFog.decrypt("", ""));
    }
}
