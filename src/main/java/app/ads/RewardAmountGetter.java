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
    public final Object extract(ArrayList args, CallContext context)
    {
        return Integer.valueOf(((Reward)args.get(0)).getAmount());
    }
}
