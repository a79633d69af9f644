/*
 * Handles a view callback by collecting an argument list from the owner, the stored views, and the
 * handler, scan context and view. It then hands that list, together with the scope, the scope's
 * root and the wrapper, to the click tracker.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewClickHandler implements ViewListener {
    public final RequestContext owner;

    public final ClickTracker tracker;

    public final Scope info;

    public final ClickHandlerBase wrapper;

    public final List views;

    public ViewClickHandler(RequestContext owner, ClickTracker tracker, Scope info, ClickHandlerBase wrapper, List views) {
        this.owner = owner;
        this.tracker = tracker;
        this.info = info;
        this.wrapper = wrapper;
        this.views = views;
    }

    @Override
    public final void onView(ScanContext ad, View view) {
        ArrayList args = RequestContext.collect(owner, views, new Object[] {this, ad, view});
        tracker.track(info, info.root, wrapper, args);
    }
}
