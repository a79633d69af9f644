package com.google.unity.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.BaseAdView;

/** Plugin object behind one Unity banner: the ad view and the Unity-side listener told about its events. */
public class Banner {
    public final Activity unityPlayerActivity;
    public final UnityAdListener unityListener;
    public BaseAdView adView;
    public boolean hidden;

    public Banner(Activity activity, UnityAdListener listener) {
        this.unityPlayerActivity = activity;
        this.unityListener = listener;
    }

    /** Makes the banner visible; call on the UI thread. */
    public void show() {
        hidden = false;
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }
}
