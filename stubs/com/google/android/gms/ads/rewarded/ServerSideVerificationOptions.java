// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.rewarded.ServerSideVerificationOptions: only the members this library calls.
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
}
