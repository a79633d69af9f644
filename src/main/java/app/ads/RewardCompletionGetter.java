package app.ads;

import channel.MethodInvoker;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

public final class RewardCompletionGetter
    implements ValueExtractor
{

    public RewardCompletionGetter()
    {
    }

    @Override
    public final Object invoke(ArrayList arraylist, MethodInvoker i1)
    {
        return Boolean.valueOf(((RewardInfo)arraylist.get(0)).isCompleteView());
    }
}
