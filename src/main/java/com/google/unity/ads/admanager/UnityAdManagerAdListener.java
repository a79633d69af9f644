package com.google.unity.ads.admanager;

import com.google.unity.ads.UnityAdListener;

/** Unity-side listener for Ad Manager banner events, with app events. */
public interface UnityAdManagerAdListener extends UnityAdListener {
    void onAppEvent(String name, String data);
}
