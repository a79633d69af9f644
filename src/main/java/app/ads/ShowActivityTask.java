package app.ads;

import android.app.Activity;

import runtime.CallContext;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ShowActivityTask
    extends BaseHandler
{

    public final Activity activity;
    public final int mode;
    public final AdWrapper owner;

    public ShowActivityTask(AdWrapper wrapper, Activity activity, int mode)
    {
        this.mode = mode;
        this.owner = wrapper;
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        switch(mode)
        {
        default:
        {
            ClickHandlerBase host = owner.host;
            CallContext callContext = host.callContext;
            String event = StringFog.decrypt("", "");
            callContext.getClass();
            MainThreadPoster.post(new ActionTask(18, callContext, event));
            host.record(StringFog.decrypt("", ""), AdWrapper.buildPayload(owner, activity));
            break;
        }

        case 0:
        {
            ClickHandlerBase host = owner.host;
            CallContext callContext = host.callContext;
            String event = StringFog.decrypt("", "");
            callContext.getClass();
            MainThreadPoster.post(new ActionTask(18, callContext, event));
            host.record(StringFog.decrypt("", ""), AdWrapper.buildPayload(owner, activity));
            break;
        }
        }
    }
}
