// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.OnPaidEventListener: only the members this library calls.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
