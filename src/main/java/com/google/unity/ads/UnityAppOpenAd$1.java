package com.google.unity.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** The paid-event listener UnityAppOpenAd installs on its ad; forwards each paid event to the Unity side when set. */
public final class UnityAppOpenAd$1 implements OnPaidEventListener {
    public final UnityAppOpenAd outer;

    public UnityAppOpenAd$1(UnityAppOpenAd outer) {
        this.outer = outer;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new Thread(new AdEventTask(3, this, value)).start();
    }

    public static void onPaidEvent(UnityAppOpenAd$1 self, AdValue value) {
        if (self.outer.callback != null) {
            self.outer.callback.onPaidEvent(value.getPrecisionType(), value.getValueMicros(), value.getCurrencyCode());
        }
    }
}
