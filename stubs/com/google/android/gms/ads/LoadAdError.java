// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError: only the members this library calls.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
