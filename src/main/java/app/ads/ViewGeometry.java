package app.ads;

import android.graphics.Rect;

/** Scratch geometry shared by the view-tracking code (main thread only). */
public final class ViewGeometry {
    public static final Rect TEMP_RECT = new Rect();

    private ViewGeometry() {
    }

    /** True when the view is attached and at least one pixel of it is on screen. */
    public static boolean isVisible(android.view.View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(TEMP_RECT);
    }
}
