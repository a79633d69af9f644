/*
 * Pulls the variant id off the ImpressionData that arrives as the first element of the argument
 * list.
 */
package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

import runtime.CallContext;

public final class VariantIdExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList list, CallContext callback)
    {
        return ((ImpressionData) list.get(0)).getVariantId();
    }
}
