package app.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTouchListener implements TouchHandler {
    public final RequestContext requestContext;
    public final ClickHandlerBase clickHandler;
    public final List boundArguments;
    public final Scope scope;
    public final ClickTracker tracker;

    public ViewTouchListener(RequestContext requestContext, ClickTracker tracker, Scope scope, ClickHandlerBase clickHandler, List boundArguments) {
        this.requestContext = requestContext;
        this.tracker = tracker;
        this.scope = scope;
        this.clickHandler = clickHandler;
        this.boundArguments = boundArguments;
    }

    @Override
    public final boolean onTouch(TouchSource touchSource, View view, MotionEvent motionEvent) {
        ArrayList args = RequestContext.collect(this.requestContext, this.boundArguments, new Object[]{this, touchSource, view, motionEvent});
        ClickTracker tracker = this.tracker;
        tracker.getClass();
        Scope scope = this.scope;
        return tracker.track(scope, scope.root, this.clickHandler, args).isTruthy();
    }
}
