/*
 * Returns the click-through value of the VAST Companion at index zero of the arguments; the list
 * must hold a Companion there.
 */
package app.ads;

import runtime.CallContext;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

public final class CompanionClickThroughGetter
    implements ValueExtractor
{

    public CompanionClickThroughGetter()
    {
    }

    @Override
    public final Object extract(ArrayList arraylist, CallContext i1)
    {
        return ((Companion)arraylist.get(0)).getCompanionClickThrough();
    }
}
