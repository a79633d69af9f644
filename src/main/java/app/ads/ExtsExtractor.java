/*
 * Returns the extras map of the `RewardVideoAD` passed first in the list. The call context goes
 * unused.
 */
package app.ads;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import runtime.CallContext;

import java.util.ArrayList;

public final class ExtsExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext lock) {
        return ((RewardVideoAD) list.get(0)).getExts();
    }
}
