package com.google.unity.ads.admanager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** The paid-event listener UnityAdManagerBannerView installs on its ad; forwards each paid event to the Unity side when set. */
public final class UnityAdManagerBannerView$2 implements OnPaidEventListener {
    public final UnityAdManagerBannerView outer;

    public UnityAdManagerBannerView$2(UnityAdManagerBannerView outer) {
        this.outer = outer;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new Thread(new AdManagerEventTask(1, this, value)).start();
    }

    public static void onPaidEvent(UnityAdManagerBannerView$2 self, AdValue value) {
        if (self.outer.unityListener != null) {
            self.outer.unityListener.onPaidEvent(value.getPrecisionType(), value.getValueMicros(), value.getCurrencyCode());
        }
    }
}
