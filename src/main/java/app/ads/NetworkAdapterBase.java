/*
 * Network adapter whose name depends on a type code: type 0 gives one name and every other code
 * gives a second. It finds the SDK class by loading that name and creates a tracking adapter.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class NetworkAdapterBase extends NetworkAdapter {
    public final int type;

    public NetworkAdapterBase(int type) {
        this.type = type;
    }

    @Override
    public String getNetworkName() {
        switch (type) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public Class getSdkClass() {
        String name = getNetworkName();
        try {
            // Returns null instead of throwing when the named class cannot be loaded, so callers
            // can treat null as SDK not present.
            return name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    public AdapterBase createAdapter() {
        return new TrackingAdapter(StringFog.decrypt("", ""));
    }
}
