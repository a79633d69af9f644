package com.google.unity.ads;

/** Unity-side listener (implemented by an AndroidJavaProxy) for paid events. */
public interface UnityPaidEventListener {
    void onPaidEvent(int precision, long valueInMicros, String currencyCode);
}
