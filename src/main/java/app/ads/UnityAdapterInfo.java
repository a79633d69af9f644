package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityAdapterInfo extends NetworkAdapter {
    @Override // app.ads.NetworkAdapter
    public final String getNetworkName() {
        if (AdapterRegistry.isClassAvailable(new AdSdkEntry(0))) {
            return null;
        }
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.NetworkAdapter
    public final Class getSdkClass() {
        if (AdapterRegistry.isClassAvailable(new AdSdkEntry(0))) {
            return null;
        }
        return AdUnitActivity.class;
    }

    @Override // app.ads.NetworkAdapter
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.NetworkAdapter
    public final AdapterBase createAdapter() {
        return new UnityInitializer(StringFog.decrypt("", ""));
    }
}
