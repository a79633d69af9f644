// Stand-in for the Unity Ads SDK class com.unity3d.ads.UnityAds: only the members this library calls.
package com.unity3d.ads;

public class UnityAds {
    public static Object listener;

    public static Object getListener() {
        return listener;
    }
}
