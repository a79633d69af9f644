/*
 * Relays the banner view's SDK events to the Unity-side listener held by the owning
 * UnityAdManagerBannerView. Each SDK callback starts a new thread running a task built with this
 * object, plus the LoadAdError for a failed load. The static forwarders below read the owner's
 * listener when they are called and skip the event when it is null. Only a successful load also
 * acts on the view, showing it again unless the owner is marked hidden.
 */
package com.google.unity.ads.admanager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.unity.ads.UnityAdListener;

/** The ad listener of UnityAdManagerBannerView; forwards each banner event to the Unity side when set. */
public final class UnityAdManagerBannerView$1 extends AdListener {
    /**
     * Owner whose unityListener and hidden flag these callbacks read.
     */
    public final UnityAdManagerBannerView outer;

    public UnityAdManagerBannerView$1(UnityAdManagerBannerView outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded() {
        // Checked before the Unity notification starts, so a visible banner is shown once content
        // arrives while a hidden one stays hidden.
        if (!outer.hidden) {
            outer.show();
        }
        new Thread(new AdManagerBannerViewTask(this, 2)).start();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new Thread(new AdManagerEventTask(0, this, error)).start();
    }

    @Override
    public void onAdOpened() {
        new Thread(new AdManagerBannerViewTask(this, 1)).start();
    }

    @Override
    public void onAdClosed() {
        new Thread(new AdManagerBannerViewTask(this, 0)).start();
    }

    @Override
    public void onAdClicked() {
        new Thread(new AdManagerBannerViewTask(this, 3)).start();
    }

    @Override
    public void onAdImpression() {
        new Thread(new AdManagerBannerViewTask(this, 4)).start();
    }

    /**
     * Events that arrive while no listener is set are dropped, not queued for later.
     */
    public static void onAdFailedToLoad(UnityAdManagerBannerView$1 self, LoadAdError error) {
        UnityAdListener listener = self.outer.unityListener;
        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }
    }

    public static void onAdClosed(UnityAdManagerBannerView$1 self) {
        UnityAdListener listener = self.outer.unityListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public static void onAdOpened(UnityAdManagerBannerView$1 self) {
        UnityAdListener listener = self.outer.unityListener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    /** The banner loaded. */
    public static void onAdLoaded(UnityAdManagerBannerView$1 self) {
        UnityAdListener listener = self.outer.unityListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public static void onAdClicked(UnityAdManagerBannerView$1 self) {
        UnityAdListener listener = self.outer.unityListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public static void onAdImpression(UnityAdManagerBannerView$1 self) {
        UnityAdListener listener = self.outer.unityListener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
