package com.google.unity.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** The paid-event listener UnityRewardedAd installs on its ad; forwards each paid event to the Unity side when set. */
public final class UnityRewardedAd$1 implements OnPaidEventListener {
    public final UnityRewardedAd outer;

    public UnityRewardedAd$1(UnityRewardedAd outer) {
        this.outer = outer;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new Thread(new AdEventTask(8, this, value)).start();
    }

    public static void onPaidEvent(UnityRewardedAd$1 self, AdValue value) {
        if (self.outer.callback != null) {
            self.outer.callback.onPaidEvent(value.getPrecisionType(), value.getValueMicros(), value.getCurrencyCode());
        }
    }
}
