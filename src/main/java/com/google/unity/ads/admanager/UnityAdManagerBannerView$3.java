/*
 * Relays Ad Manager app events, each a name and a data string, from the banner view to the Unity
 * side on a new thread per event.
 */
package com.google.unity.ads.admanager;

import com.google.android.gms.ads.admanager.AppEventListener;

/** The app-event listener of UnityAdManagerBannerView; forwards each app event to the Unity side when set. */
public final class UnityAdManagerBannerView$3 implements AppEventListener {
    public final UnityAdManagerBannerView outer;

    public UnityAdManagerBannerView$3(UnityAdManagerBannerView outer) {
        this.outer = outer;
    }

    @Override
    public void onAppEvent(String name, String data) {
        new Thread(new AdManagerRequestTask(this, name, data, 0)).start();
    }

    public static void onAppEvent(UnityAdManagerBannerView$3 self, String name, String data) {
        // Only a listener that implements UnityAdManagerAdListener can take app events; any other
        // listener, or null, drops the event.
        if (self.outer.unityListener instanceof UnityAdManagerAdListener) {
            ((UnityAdManagerAdListener) self.outer.unityListener).onAppEvent(name, data);
        }
    }
}
