package com.google.unity.ads.admanager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** The paid-event listener UnityAdManagerInterstitialAd installs on its ad; forwards each paid event to the Unity side when set. */
public final class UnityAdManagerInterstitialAd$2 implements OnPaidEventListener {
    public final UnityAdManagerInterstitialAd outer;

    public UnityAdManagerInterstitialAd$2(UnityAdManagerInterstitialAd outer) {
        this.outer = outer;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new Thread(new AdManagerEventTask(3, this, value)).start();
    }

    public static void onPaidEvent(UnityAdManagerInterstitialAd$2 self, AdValue value) {
        if (self.outer.callback != null) {
            self.outer.callback.onPaidEvent(value.getPrecisionType(), value.getValueMicros(), value.getCurrencyCode());
        }
    }
}
