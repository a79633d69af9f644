package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewClickHandler implements ViewListener {
    public final RequestContext requestContext;

    public final ClickTracker tracker;

    public final Scope scope;

    public final ClickHandlerBase clickHandler;

    public final List boundArguments;

    public ViewClickHandler(RequestContext requestContext, ClickTracker tracker, Scope scope, ClickHandlerBase clickHandler, List boundArguments) {
        this.requestContext = requestContext;
        this.tracker = tracker;
        this.scope = scope;
        this.clickHandler = clickHandler;
        this.boundArguments = boundArguments;
    }

    @Override
    public final void onView(ScanContext ad, View view) {
        ArrayList args = RequestContext.collect(requestContext, boundArguments, new Object[] {this, ad, view});
        tracker.track(scope, scope.root, clickHandler, args);
    }
}
