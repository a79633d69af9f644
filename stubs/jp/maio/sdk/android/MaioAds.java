// Stand-in for the maio SDK class jp.maio.sdk.android.MaioAds: only the members this library calls.
package jp.maio.sdk.android;

public final class MaioAds {
    /** The version the stand-in reports; a test may set it. */
    public static String sdkVersion;

    public static String getSdkVersion() {
        return sdkVersion;
    }
}
