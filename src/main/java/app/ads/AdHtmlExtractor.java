/*
 * Returns the ad HTML of the campaign object passed as the first list element; any other element
 * type throws ClassCastException.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import runtime.CallContext;

public final class AdHtmlExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext session) {
        return ((CampaignEx) list.get(0)).getAdHtml();
    }
}
