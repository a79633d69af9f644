// Stand-in for the Amazon Publisher Services SDK class com.amazon.device.ads.AdRegistration: only the members this library calls.
package com.amazon.device.ads;

public class AdRegistration {
    public static String appKey;

    public static String getAppKey() {
        return appKey;
    }
}
