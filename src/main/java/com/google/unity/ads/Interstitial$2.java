package com.google.unity.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** The paid-event listener Interstitial installs on its ad; forwards each paid event to the Unity side when set. */
public final class Interstitial$2 implements OnPaidEventListener {
    public final Interstitial outer;

    public Interstitial$2(Interstitial outer) {
        this.outer = outer;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new Thread(new AdEventTask(1, this, value)).start();
    }

    public static void onPaidEvent(Interstitial$2 self, AdValue value) {
        if (self.outer.callback != null) {
            self.outer.callback.onPaidEvent(value.getPrecisionType(), value.getValueMicros(), value.getCurrencyCode());
        }
    }
}
