package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/* A broadcast receiver set by a hook script: each broadcast runs the script function (TaskRunnable 19). */
public final class TrackingJob extends BroadcastReceiver {
    public final RequestContext requestContext;
    public final ClickTracker tracker;
    public final Scope scope;
    public final ClickHandlerBase clickHandler;
    public final List boundArguments;

    public TrackingJob(RequestContext requestContext, ClickTracker tracker, Scope scope, ClickHandlerBase clickHandler,
            List boundArguments) {
        this.requestContext = requestContext;
        this.tracker = tracker;
        this.scope = scope;
        this.clickHandler = clickHandler;
        this.boundArguments = boundArguments;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MainThreadPoster.post(new TaskRunnable(this, context, intent, 19));
    }
}
