package app.ads;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.ArrayList;

public final class VideoClicksExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList list, common.Callback callback)
    {
        return ((VastMediaFileScenario) list.get(0)).videoClicks;
    }
}
