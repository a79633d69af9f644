/*
 * Returns the videoClicks field of the VastMediaFileScenario that arrives first in the argument
 * list, and an empty list throws.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.ArrayList;

import runtime.CallContext;

public final class VideoClicksExtractor implements ValueExtractor
{
    @Override
    public final Object extract(ArrayList list, CallContext callback)
    {
        return ((VastMediaFileScenario) list.get(0)).videoClicks;
    }
}
