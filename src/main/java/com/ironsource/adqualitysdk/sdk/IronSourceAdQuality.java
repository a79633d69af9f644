package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import app.ads.AdQualityController;

/**
 * The host's entry point.
 * <pre>
 * IronSourceAdQuality.initialize(context, "appKey", new ISAdQualityConfig.Builder().setUserId("u1").build(), listener);
 * IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setSegmentName("vip").build());
 * </pre>
 */
public final class IronSourceAdQuality {

    private static final String SDK_VERSION = "1.0.0";

    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Initialises the library once: stores the settings, fetches the remote config from the backend, starts the
     * session and ad tracking. The listener (may be null) hears success or failure on the main thread.
     */
    public static void initialize(Context context, String appKey, ISAdQualityConfig config, ISAdQualityInitListener listener) {
        AdQualityController.getInstance().initialize(context, appKey, config, listener);
    }

    /** Sends the user segment to the backend; ignored (logged) until initialisation finished. */
    public static void setUserSegment(ISAdQualitySegment segment) {
        AdQualityController.getInstance().setUserSegment(segment);
    }
}
