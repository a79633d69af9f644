/*
 * Returns the amount of the Reward at index zero of the arguments, boxed as an Integer to fit the
 * Object result.
 */
package app.ads;

import runtime.CallContext;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.ArrayList;

public final class RewardAmountGetter
    implements ValueExtractor
{

    public RewardAmountGetter()
    {
    }

    @Override
    public final Object extract(ArrayList arraylist, CallContext i1)
    {
        return Integer.valueOf(((Reward)arraylist.get(0)).getAmount());
    }
}
