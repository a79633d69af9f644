/*
 * Describes one adapter through NetworkAdapterBase, reporting a network name and PAGSdk as the SDK
 * class whose presence marks it as available; the int is passed on to the base class.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PangleAdapterInfo extends NetworkAdapterBase {
    public PangleAdapterInfo(int i) {
        super(i);
    }

    @Override // app.ads.NetworkAdapterBase
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.NetworkAdapterBase
    public final Class getSdkClass() {
        return PAGSdk.class;
    }
}
