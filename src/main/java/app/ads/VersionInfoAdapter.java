/*
 * Supplies the mobile ads SDK version string and maps one fixed class key to VersionInfo.class,
 * leaving every other name to AdOwner's lookup.
 */
package app.ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.ironsource.adqualitysdk.sdk.StringFog;

// VERSION INFO ADAPTER — reports MobileAds.getVersion() and resolves its
// key to VersionInfo.class.

public final class VersionInfoAdapter extends AdOwner {

    public static final String VERSION_INFO_KEY = StringFog.decrypt("","");

    @Override
    public final String getSdkVersion() {
        return MobileAds.getVersion().toString();
    }

    public VersionInfoAdapter(String name) {
        super(name);
    }

    @Override
    public final Class findClassByName(String className) {
        // The hash comparison rejects most names before the full equals. Both must match for
        // VersionInfo to be returned, so a hash collision alone still falls through to the base
        // lookup.
        if (className.hashCode() != -1938329210 || !className.equals(VERSION_INFO_KEY)) {
            return super.findClassByName(className);
        }
        return VersionInfo.class;
    }
}
