/*
 * Runs a ClickTracker on each touch it receives, using arguments gathered from the stored
 * RequestContext. The stored argument list is combined with this listener, the touch source, the
 * view and the motion event, and the tracker is run in the stored scope and its root. Whether the
 * event counts as handled depends on whether the tracker's result is truthy.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTouchListener implements TouchHandler {
    public final RequestContext adSession;
    public final ClickHandlerBase callback;
    public final List arguments;
    public final Scope scope;
    public final ClickTracker handler;

    public ViewTouchListener(RequestContext requestContext, ClickTracker clickTracker, Scope scope, ClickHandlerBase clickHandlerBase, List list) {
        this.adSession = requestContext;
        this.handler = clickTracker;
        this.scope = scope;
        this.callback = clickHandlerBase;
        this.arguments = list;
    }

    @Override // app.ads.TouchHandler
    public final boolean onTouch(TouchSource touchSource, View view, MotionEvent motionEvent) {
        // The touch values are gathered fresh on every call, so each tracker run sees the current
        // event while the stored argument list stays unchanged.
        ArrayList builtArguments = RequestContext.collect(this.adSession, this.arguments, new Object[]{this, touchSource, view, motionEvent});
        ClickTracker clickTracker = this.handler;
        // getClass is called only for its side effect of throwing NullPointerException when the
        // handler is null, before the tracker is used.
        clickTracker.getClass();
        Scope scope = this.scope;
        // The tracker runs in the stored scope and its root, and the event counts as consumed only
        // when the tracker's result is truthy.
        return clickTracker.track(scope, scope.root, this.callback, builtArguments).isTruthy();
    }
}
