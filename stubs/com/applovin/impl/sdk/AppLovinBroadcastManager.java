// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.AppLovinBroadcastManager: only the members this library calls.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.HashMap;
import java.util.Map;

/**
 * Only keeps each receiver with its filter; unlike the AppLovin SDK, it never calls onReceive.
 */
public class AppLovinBroadcastManager {
    private static AppLovinBroadcastManager instance;

    public final Map<Receiver, IntentFilter> receivers = new HashMap<>();

    public static synchronized AppLovinBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinBroadcastManager();
        }
        return instance;
    }

    public synchronized void registerReceiver(Receiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(Receiver receiver) {
        receivers.remove(receiver);
    }

    public interface Receiver {
        void onReceive(Intent intent, Map<String, Object> parameters);
    }
}
