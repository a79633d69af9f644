// Stand-in for the Unity Ads SDK enum com.unity3d.services.core.request.WebRequestEvent: only the members this library calls.
package com.unity3d.services.core.request;

public enum WebRequestEvent {
    COMPLETE, FAILED
}
