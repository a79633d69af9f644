/*
 * Receives the reward earned from a shown rewarded interstitial and passes its type and amount to
 * the owning ad's Unity callback, starting a new thread for each reward.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward listener of UnityRewardedInterstitialAd's show(); forwards the reward to the Unity side when set. */
public final class UnityRewardedInterstitialAd$2$1 implements OnUserEarnedRewardListener {
    public final UnityRewardedInterstitialAd$2 outer;

    public UnityRewardedInterstitialAd$2$1(UnityRewardedInterstitialAd$2 outer) {
        this.outer = outer;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        new Thread(new AdEventTask(13, this, reward)).start();
    }

    /**
     * Reaches the callback through two outer links, first this listener's runnable and then the ad
     * object; with no callback the reward is dropped.
     */
    public static void onUserEarnedReward(UnityRewardedInterstitialAd$2$1 self, RewardItem reward) {
        UnityRewardedInterstitialAdCallback callback = self.outer.outer.callback;
        if (callback != null) {
            callback.onUserEarnedReward(reward.getType(), reward.getAmount());
        }
    }
}
