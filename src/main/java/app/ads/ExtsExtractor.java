package app.ads;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import app.common.LockPool;

import java.util.ArrayList;

public final class ExtsExtractor implements ValueExtractor {
    @Override
    public final Object invoke(ArrayList list, LockPool lock) {
        return ((RewardVideoAD) list.get(0)).getExts();
    }
}
