// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.preload.PreloadCallbackV2: only the members this library calls.
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;

public abstract class PreloadCallbackV2 {

    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
    }

    public void onAdFailedToPreload(String preloadId, AdError error) {
    }

    public void onAdsExhausted(String preloadId) {
    }
}
