// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.MobileAds: only the members this library calls.
package com.yandex.mobile.ads.common;

public final class MobileAds {
}
