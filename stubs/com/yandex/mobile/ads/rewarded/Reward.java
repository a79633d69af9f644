// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.rewarded.Reward: only the members this library calls.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    public int amount;

    public int getAmount() {
        return amount;
    }
}
