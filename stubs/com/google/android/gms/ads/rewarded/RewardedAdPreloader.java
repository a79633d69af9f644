// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.rewarded.RewardedAdPreloader: only the members this library calls. It keeps each preload callback under its preload id.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardedAdPreloader {
    public static final Map<String, PreloadCallbackV2> callbacks = new ConcurrentHashMap<>();

    public static boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallbackV2 callback) {
        callbacks.put(preloadId, callback);
        return true;
    }
}
