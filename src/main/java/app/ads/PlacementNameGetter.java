package app.ads;

import channel.MethodInvoker;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public final class PlacementNameGetter
    implements ValueExtractor
{

    public PlacementNameGetter()
    {
    }

    @Override
    public final Object invoke(ArrayList arraylist, MethodInvoker i1)
    {
        return ((IronSourceBannerLayout)arraylist.get(0)).getPlacementName();
    }
}
