/*
 * Wraps another ViewListener and, rather than calling it directly, posts a TaskRunnable carrying
 * the ad view and view through MainThreadPoster.
 */
package app.ads;

import android.view.View;

public final class AsyncViewListener implements ViewListener {
    public final ViewListener delegate;

    public AsyncViewListener(ViewListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onView(ScanContext adView, View view) {
        MainThreadPoster.post(new TaskRunnable(this, adView, view, 18));
    }
}
