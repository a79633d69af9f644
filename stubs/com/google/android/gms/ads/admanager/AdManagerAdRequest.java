// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.admanager.AdManagerAdRequest: only the members this library calls.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
}
