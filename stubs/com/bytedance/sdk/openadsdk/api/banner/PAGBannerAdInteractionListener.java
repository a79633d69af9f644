// Stand-in for the Pangle SDK interface com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener: only the members this library calls.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
}
