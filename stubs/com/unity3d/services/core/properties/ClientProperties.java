// Stand-in for the Unity Ads SDK class com.unity3d.services.core.properties.ClientProperties: only the members this library calls.
package com.unity3d.services.core.properties;

public class ClientProperties {
    public static String gameId;

    public static String getGameId() {
        return gameId;
    }
}
