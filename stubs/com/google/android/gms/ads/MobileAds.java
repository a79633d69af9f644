// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds: only the members this library calls.
package com.google.android.gms.ads;

public final class MobileAds {
    /** The version the stand-in reports; a test may set it. */
    public static VersionInfo version = new VersionInfo(0, 0, 0);

    private MobileAds() {
    }

    public static VersionInfo getVersion() {
        return version;
    }
}
