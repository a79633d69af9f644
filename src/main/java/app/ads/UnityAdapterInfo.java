/*
 * Describes one ad network adapter that disables itself when the network checked by AdSdkEntry(0)
 * is available: the network name and the SDK class then come back null, and otherwise they are a
 * fixed name and AdUnitActivity.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityAdapterInfo extends NetworkAdapter {
    @Override
    public final String getNetworkName() {
        // When the AdSdkEntry(0) class is available, a null name is returned, and the same check
        // guards getSdkClass.
        if (AdapterRegistry.isClassAvailable(new AdSdkEntry(0))) {
            return null;
        }
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        if (AdapterRegistry.isClassAvailable(new AdSdkEntry(0))) {
            return null;
        }
        return AdUnitActivity.class;
    }

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase createAdapter() {
        return new UnityInitializer(StringFog.decrypt("", ""));
    }
}
