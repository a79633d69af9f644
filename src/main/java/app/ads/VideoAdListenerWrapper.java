/*
 * Sits between a video player and the app's VideoAdListener. Each of the three callbacks is first
 * reported to the owning AdOwner with its arguments and then passed on unchanged to the wrapped
 * listener. getValue exposes that wrapped listener. Either side may be null: with no owner the
 * report is skipped, and with no listener the forwarding is skipped.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import net.pubnative.lite.sdk.vpaid.PlayerInfo;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

import runtime.CallContext;

public final class VideoAdListenerWrapper extends VideoAdListener implements ValueProvider
{
    public final VideoAdListener listener;
    public final AdOwner owner;
    public final CallContext context;

    /**
     * The one-argument form sets no owner and no context, so callbacks are only passed on and
     * never reported.
     */
    public VideoAdListenerWrapper(VideoAdListener videoAdListener)
    {
        this(null, videoAdListener, null);
    }

    public VideoAdListenerWrapper(AdOwner owner, VideoAdListener videoAdListener, CallContext context)
    {
        this.listener = videoAdListener;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object getValue()
    {
        return this.listener;
    }

    @Override
    public final void onAdLoadSuccess()
    {
        report(StringFog.decrypt("", ""), new Object[0]);
        if (listener != null)
            listener.onAdLoadSuccess();
    }

    @Override
    public final void onAdLoadFail(PlayerInfo info)
    {
        report(StringFog.decrypt("", ""), new Object[]{info});
        if (listener != null)
            listener.onAdLoadFail(info);
    }

    @Override
    public final void onAdSkipped()
    {
        report(StringFog.decrypt("", ""), new Object[0]);
        if (listener != null)
            listener.onAdSkipped();
    }

    private void report(String callbackName, Object[] args)
    {
        if (owner != null)
            owner.reportCallback(this, context, callbackName, args);
    }
}
