package app.ads;

import channel.MethodInvoker;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

public final class CompanionClickThroughGetter
    implements ValueExtractor
{

    public CompanionClickThroughGetter()
    {
    }

    @Override
    public final Object invoke(ArrayList arraylist, MethodInvoker i1)
    {
        return ((Companion)arraylist.get(0)).getCompanionClickThrough();
    }
}
