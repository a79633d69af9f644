/*
 * Describes one ad network adapter: it reports a network name, uses InMobiSdk as the SDK class
 * whose presence marks the network as available, gives a version string, and creates an
 * InMobiInitializer.
 */
package app.ads;

import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InMobiAdapterInfo extends NetworkAdapter {
    @Override // app.ads.NetworkAdapter
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.NetworkAdapter
    public final Class getSdkClass() {
        return InMobiSdk.class;
    }

    @Override // app.ads.NetworkAdapter
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.NetworkAdapter
    public final AdapterBase createAdapter() {
        // A new initializer is built on each call, so callers that need a single instance must
        // keep the one they get.
        return new InMobiInitializer(StringFog.decrypt("", ""));
    }
}
