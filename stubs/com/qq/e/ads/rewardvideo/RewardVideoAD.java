// Stand-in for the Tencent GDT SDK class com.qq.e.ads.rewardvideo.RewardVideoAD: only the members this library calls.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    public Map exts;

    public Map getExts() {
        return exts;
    }
}
