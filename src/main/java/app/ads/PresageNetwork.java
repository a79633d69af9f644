/*
 * Registers the Presage ad network with NetworkAdapter by giving its name, SDK class and version,
 * and by building its adapter.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.presage.Presage;

public final class PresageNetwork extends NetworkAdapter {

    @Override
    public String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class<?> getSdkClass() {
        // The SDK entry class for this network.
        return Presage.class;
    }

    @Override
    public String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public AdapterBase createAdapter() {
        // Each call returns a fresh PresageAdapter.
        return new PresageAdapter(StringFog.decrypt("", ""));
    }
}
