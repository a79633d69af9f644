// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest: only the members this library calls.
package com.google.android.gms.ads;

public class AdRequest {
}
