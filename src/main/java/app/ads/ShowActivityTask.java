/*
 * Reports an Activity for an AdWrapper to the wrapper's host. It posts an ActionTask of kind 18
 * with the host's call context and a fixed string to MainThreadPoster, then records an event on
 * the host with a payload built from the wrapper and the activity. Mode 0 and every other mode
 * take the same steps, each with its own fixed strings.
 */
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

    public ShowActivityTask(AdWrapper wrapper, Activity activity1, int i)
    {
        this.mode = i;
        this.owner = wrapper;
        this.activity = activity1;
    }

    @Override
    public final void execute()
    {
        switch(mode)
        {
        default:
            AdWrapper l = owner;
            ClickHandlerBase n = l.host;
            CallContext i1 = n.callContext;
            String s = StringFog.decrypt("", "");
            // getClass is called only to throw NullPointerException when the call context is null,
            // before anything is posted.
            i1.getClass();
            MainThreadPoster.post(new ActionTask(18, i1, s));
            n.record(StringFog.decrypt("", ""), AdWrapper.buildPayload(l, activity));
            break;

        case 0: 
            AdWrapper l1 = owner;
            ClickHandlerBase n1 = l1.host;
            CallContext i3 = n1.callContext;
            String s1 = StringFog.decrypt("", "");
            i3.getClass();
            MainThreadPoster.post(new ActionTask(18, i3, s1));
            n1.record(StringFog.decrypt("", ""), AdWrapper.buildPayload(l1, activity));
            break;
        }
    }
}
