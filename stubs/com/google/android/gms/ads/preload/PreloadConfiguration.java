// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.preload.PreloadConfiguration: the caller builds it; this library only passes it on.
package com.google.android.gms.ads.preload;

public final class PreloadConfiguration {
}
