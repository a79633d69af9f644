// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.ResponseInfo: only the members this library calls.
package com.google.android.gms.ads;

public final class ResponseInfo {
}
