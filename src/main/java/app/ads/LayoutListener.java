package app.ads;

import android.view.View;

/*
 * The ViewScanner's two listeners in one class:
 *  kind 0 - a layout-change listener on the root views it watches: rescans on layout;
 *  kind 1 - the CacheRegistry listener: a root view appeared (watch and scan it) or went away.
 */
public final class LayoutListener implements View.OnLayoutChangeListener {
    public final ViewScanner scanner;
    public final int kind;

    public LayoutListener(ViewScanner scanner, int kind) {
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        scanner.onViewAttached(view);   // also when only a child was added: an ad added to a screen already shown
    }

    /** A root view was added. */
    public final void onViewAdded(View view) {
        if (scanner.pendingViews.put(view, Boolean.TRUE) == null) {
            view.addOnLayoutChangeListener(scanner.layoutListener);
        }
        scanner.onViewAttached(view);
    }

    /** A root view was removed. */
    public final void onViewRemoved(View view) {
        if (scanner.pendingViews.remove(view) != null) {
            view.removeOnLayoutChangeListener(scanner.layoutListener);
        }
    }
}
