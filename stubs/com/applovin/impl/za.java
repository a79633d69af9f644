// Stand-in for an obfuscated, outlined error logger (not the AppLovin SDK): only the members this library calls.
package com.applovin.impl;

import android.util.Log;

public final class za {
    private za() {
    }

    public static void f(String message, Throwable throwable) {
        Log.e("AdsMonitor", message, throwable);
    }
}
