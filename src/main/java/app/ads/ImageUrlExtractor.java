/*
 * Returns the image URL of the campaign object passed as the first list element; any other element
 * type throws ClassCastException.
 */
package app.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import runtime.CallContext;

public final class ImageUrlExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext session) {
        return ((CampaignEx) list.get(0)).getImageUrl();
    }
}
