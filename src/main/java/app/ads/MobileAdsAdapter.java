/*
 * Describes the Yandex MobileAds network to the adapter framework: its name and version strings,
 * its SDK class, and a factory that builds an AdapterImpl from a string.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.MobileAds;

public final class MobileAdsAdapter extends NetworkAdapter {
    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return MobileAds.class;
    }

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase createAdapter() {
        return new AdapterImpl(StringFog.decrypt("", ""));
    }
}
