/*
 * Returns the rendering map of the DTBAdResponse held at index zero of the argument list, with no
 * conversion.
 */
package app.ads;

import runtime.CallContext;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class RenderingMapGetter
    implements ValueExtractor
{

    public RenderingMapGetter()
    {
    }

    @Override
    public final Object extract(ArrayList arraylist, CallContext i1)
    {
        return ((DTBAdResponse)arraylist.get(0)).getRenderingMap();
    }
}
