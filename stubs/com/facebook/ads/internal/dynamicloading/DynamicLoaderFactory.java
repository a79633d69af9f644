// Stand-in for the Meta Audience Network SDK class com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory: only the members this library calls.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    public static Object dynamicLoader;

    public static Object getDynamicLoader() {
        return dynamicLoader;
    }
}
