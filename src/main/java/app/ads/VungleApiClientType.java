/*
 * Describes one network adapter type through three things: a fixed network name, the SDK class
 * that represents it, and a factory that returns a NamedAdapter built from a constant name. The
 * type code is passed to NetworkAdapterBase.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.warren.VungleApiClient;

public final class VungleApiClientType extends NetworkAdapterBase {
    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return VungleApiClient.class;
    }

    @Override
    public final AdapterBase createAdapter() {
        return new NamedAdapter(StringFog.decrypt("", ""));
    }

    public VungleApiClientType(int type) {
        super(type);
    }
}
