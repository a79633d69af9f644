package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class AdHtmlExtractor implements ValueExtractor {
    @Override
    public final Object apply(ArrayList list, s1.i session) {
        return ((CampaignEx) list.get(0)).getAdHtml();
    }
}
