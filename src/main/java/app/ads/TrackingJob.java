/*
 * Hands each received broadcast on instead of handling it inside onReceive: the receiver itself,
 * the context and the intent go into a TaskRunnable of kind 19 posted through MainThreadPoster,
 * and the five constructor fields travel with the receiver for that task to read.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/* A broadcast receiver set by a hook script: each broadcast runs the script function (TaskRunnable 19). */
public final class TrackingJob extends BroadcastReceiver {
    public final RequestContext requestContext;
    public final ClickTracker tracker;
    public final Scope target;
    public final ClickHandlerBase clickHandler;
    public final List sources;

    public TrackingJob(RequestContext requestContext, ClickTracker tracker, Scope target, ClickHandlerBase clickHandler,
            List sources) {
        this.requestContext = requestContext;
        this.tracker = tracker;
        this.target = target;
        this.clickHandler = clickHandler;
        this.sources = sources;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MainThreadPoster.post(new TaskRunnable(this, context, intent, 19));
    }
}
