// Stand-in for the Unity Ads SDK class com.unity3d.ads.UnityAdsLoadOptions: only the members this library calls.
package com.unity3d.ads;

import org.json.JSONObject;

public class UnityAdsLoadOptions {
    public JSONObject data;

    public JSONObject getData() {
        return data;
    }
}
