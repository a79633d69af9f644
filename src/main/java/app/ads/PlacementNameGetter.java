/*
 * Returns the placement name of the IronSourceBannerLayout at index zero of the arguments; any
 * other type there throws ClassCastException.
 */
package app.ads;

import runtime.CallContext;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public final class PlacementNameGetter
    implements ValueExtractor
{

    public PlacementNameGetter()
    {
    }

    @Override
    public final Object extract(ArrayList arraylist, CallContext i1)
    {
        return ((IronSourceBannerLayout)arraylist.get(0)).getPlacementName();
    }
}
