package app.ads;

import channel.MethodInvoker;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.ArrayList;

public final class RewardAmountGetter
    implements ValueExtractor
{

    public RewardAmountGetter()
    {
    }

    @Override
    public final Object invoke(ArrayList arraylist, MethodInvoker i1)
    {
        return Integer.valueOf(((Reward)arraylist.get(0)).getAmount());
    }
}
