package com.google.unity.ads.admanager;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.unity.ads.Banner;

import java.util.List;

/** Plugin object behind one Unity Ad Manager banner: creates the view, loads it and reports its events. */
public class UnityAdManagerBannerView extends Banner {

    public UnityAdManagerBannerView(Activity activity, UnityAdManagerAdListener listener) {
        super(activity, listener);
    }

    /** Creates the ad view for {@code adUnitId} and installs the listeners; call on the UI thread. */
    public void create(String adUnitId) {
        AdManagerAdView view = new AdManagerAdView(unityPlayerActivity);
        view.setAdUnitId(adUnitId);
        view.setAdListener(new UnityAdManagerBannerView$1(this));
        view.setOnPaidEventListener(new UnityAdManagerBannerView$2(this));
        view.setAppEventListener(new UnityAdManagerBannerView$3(this));
        adView = view;
    }

    public void setAdSizes(List<AdSize> adSizes) {
        unityPlayerActivity.runOnUiThread(new AdManagerEventTask(5, this, adSizes));
    }

    public void loadAd(AdManagerAdRequest request) {
        unityPlayerActivity.runOnUiThread(new AdManagerEventTask(6, this, request));
    }

    public static void setAdSizes(UnityAdManagerBannerView self, List<AdSize> adSizes) {
        if (self.adView instanceof AdManagerAdView) {
            ((AdManagerAdView) self.adView).setAdSizes(adSizes.toArray(new AdSize[0]));
        }
    }

    public static void loadAdManagerBanner(UnityAdManagerBannerView self, AdManagerAdRequest request) {
        if (self.adView != null) {
            self.adView.loadAd(request);
        }
    }
}
