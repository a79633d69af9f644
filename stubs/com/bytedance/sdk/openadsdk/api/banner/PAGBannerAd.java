// Stand-in for the Pangle SDK class com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd: only the members this library calls.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerAd {
    public PAGBannerAdInteractionListener adInteractionListener;

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.adInteractionListener = listener;
    }
}
