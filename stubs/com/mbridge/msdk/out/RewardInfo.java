// Stand-in for the Mintegral (MBridge) SDK class com.mbridge.msdk.out.RewardInfo: only the members this library calls.
package com.mbridge.msdk.out;

public class RewardInfo {
    public boolean completeView;
    public String rewardName;
    public String rewardAmount;

    public boolean isCompleteView() {
        return completeView;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}
