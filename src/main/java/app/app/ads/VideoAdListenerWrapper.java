package app.ads;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoAdListenerWrapper extends VideoAdListener implements ValueProvider
{
    public final VideoAdListener listener;

    public VideoAdListenerWrapper(VideoAdListener videoAdListener)
    {
        this.listener = videoAdListener;
    }

    @Override
    public final Object getValue()
    {
        return this.listener;
    }
}
