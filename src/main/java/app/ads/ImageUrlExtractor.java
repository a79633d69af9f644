package app.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class ImageUrlExtractor implements ValueExtractor {
    @Override
    public final Object apply(ArrayList list, s1.i session) {
        return ((CampaignEx) list.get(0)).getImageUrl();
    }
}
