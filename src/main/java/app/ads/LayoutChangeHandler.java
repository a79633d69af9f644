/*
 * Brings the held content view to the front when its parent lays out, as long as the view is still
 * a child of that parent.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

/* Keeps a content view on top of its parent when the parent's layout changes. */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final ContentView view;

    public LayoutChangeHandler(ContentView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View parent, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        if (parent instanceof ViewGroup && view.getParent() == parent) {
            ViewGroup group = (ViewGroup) parent;
            // The last child draws on top, so only a view at a lower index is moved.
            if (group.indexOfChild(view) != group.getChildCount() - 1) {
                view.bringToFront();
            }
        }
    }
}
