// Stand-in for the Unity Ads SDK enum com.unity3d.services.core.webview.WebViewEventCategory: only the members this library calls.
package com.unity3d.services.core.webview;

public enum WebViewEventCategory {
    LIFECYCLE, STORAGE, VIDEOPLAYER, CONNECTIVITY, CACHE, BROADCAST, REQUEST, RESOLVE, ADUNIT
}
