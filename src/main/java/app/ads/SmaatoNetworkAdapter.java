/*
 * Adapter for one ad network SDK: a fixed version string and network name, a direct reference to
 * the SDK's main class, and a factory that creates a new SmaatoAdapter on each call.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoNetworkAdapter extends NetworkAdapter {
    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return SmaatoSdk.class;
    }

    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase createAdapter() {
        return new SmaatoAdapter(StringFog.decrypt("", ""));
    }
}
