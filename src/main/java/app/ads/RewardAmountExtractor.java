/*
 * Pulls the reward amount off the RewardInfo that arrives as the first element of the argument
 * list.
 */
package app.ads;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

import runtime.CallContext;

public final class RewardAmountExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList list, CallContext callback)
    {
        return ((RewardInfo) list.get(0)).getRewardAmount();
    }
}
