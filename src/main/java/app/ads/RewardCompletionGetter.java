package app.ads;

import runtime.CallContext;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

public final class RewardCompletionGetter
    implements ValueExtractor
{

    public RewardCompletionGetter()
    {
    }

    @Override
    public final Object extract(ArrayList args, CallContext context)
    {
        return Boolean.valueOf(((RewardInfo)args.get(0)).isCompleteView());
    }
}
