package app.ads;

import android.app.Activity;

import channel.MethodInvoker;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ShowActivityTask
    extends BaseHandler
{

    public final Activity activity;
    public final int mode;
    public final AdWrapper owner;

    public ShowActivityTask(AdWrapper wrapper, Activity activity1, int i)
    {
        this.mode = i;
        this.owner = wrapper;
        this.activity = activity1;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
        default:
            AdWrapper l = owner;
            AdHost n = l.host;
            MethodInvoker i1 = n.channel;
            String s = StringFog.decrypt("", "");
            i1.getClass();
            MainThreadPoster.postAction(new ActionTask(18, i1, s));
            n.sendEvent(StringFog.decrypt("", ""), AdWrapper.buildPayload(l, activity), null, null);
            break;

        case 0: 
            AdWrapper l1 = owner;
            AdHost n1 = l1.host;
            MethodInvoker i3 = n1.channel;
            String s1 = StringFog.decrypt("", "");
            i3.getClass();
            MainThreadPoster.postAction(new ActionTask(18, i3, s1));
            n1.sendEvent(StringFog.decrypt("", ""), AdWrapper.buildPayload(l1, activity), null, null);
            break;
        }
    }
}
