package app.ads;

import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InMobiAdapterInfo extends NetworkAdapter {
    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return InMobiSdk.class;
    }

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase createAdapter() {
        return new InMobiInitializer(StringFog.decrypt("", ""));
    }
}
