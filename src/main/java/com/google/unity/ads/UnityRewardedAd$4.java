package com.google.unity.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward listener UnityRewardedAd passes to show(); forwards the reward to the Unity side when set. */
public final class UnityRewardedAd$4 implements OnUserEarnedRewardListener {
    public final UnityRewardedAd outer;

    public UnityRewardedAd$4(UnityRewardedAd outer) {
        this.outer = outer;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        new Thread(new AdEventTask(11, this, reward)).start();
    }

    public static void onUserEarnedReward(UnityRewardedAd$4 self, RewardItem reward) {
        if (self.outer.callback != null) {
            self.outer.callback.onUserEarnedReward(reward.getType(), reward.getAmount());
        }
    }
}
