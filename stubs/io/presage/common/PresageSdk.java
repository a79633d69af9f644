// Stand-in for the Ogury (Presage) SDK class io.presage.common.PresageSdk: only the members this library calls.
package io.presage.common;

public final class PresageSdk {
    /** The version the stand-in reports; a test may set it. */
    public static String adsSdkVersion;

    public static String getAdsSdkVersion() {
        return adsSdkVersion;
    }
}
