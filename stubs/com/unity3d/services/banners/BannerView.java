// Stand-in for the Unity Ads SDK class com.unity3d.services.banners.BannerView: only the members this library calls.
package com.unity3d.services.banners;

public class BannerView {
    public IListener listener;
    public String placementId;

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public interface IListener {
    }
}
