/*
 * Reports whether the RewardInfo at index zero marks a completed view, boxing the boolean so it
 * fits the Object return type.
 */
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
    public final Object extract(ArrayList arraylist, CallContext i1)
    {
        return Boolean.valueOf(((RewardInfo)arraylist.get(0)).isCompleteView());
    }
}
