// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.admanager.AppEventListener: only the members this library calls.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
