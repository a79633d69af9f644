package com.ironsource.adqualitysdk.sdk;

/** Told once whether initialisation succeeded; callbacks arrive on the main thread. */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
