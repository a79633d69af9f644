package app.ads;

import channel.MethodInvoker;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class RenderingMapGetter
    implements ValueExtractor
{

    public RenderingMapGetter()
    {
    }

    @Override
    public final Object invoke(ArrayList arraylist, MethodInvoker i1)
    {
        return ((DTBAdResponse)arraylist.get(0)).getRenderingMap();
    }
}
