/*
 * Wraps an activity window's callback so that every registered touch handler sees each touch
 * before it goes on to the original callback. install swaps in the wrapper once per window and
 * hands back the one already in place on later calls, so wrappers never stack. Handlers are held
 * in a copy-on-write list, so adding or removing one while a touch is being dispatched leaves the
 * running loop untouched. Every other window event goes straight to the wrapped callback, or
 * yields false, null or nothing when there is none.
 */
package app.ads;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Sits in front of an activity window's callback and shows every touch to all its handlers
 * (their answer only says whether they handled it). The touch always goes on to the window.
 */
public final class TouchSource implements Window.Callback {
    public final Activity activity;
    public final Window.Callback delegate;
    /**
     * Raw list whose entries are cast to TouchHandler during dispatch; iteration walks a snapshot
     * taken when it starts.
     */
    public final CopyOnWriteArrayList handlers = new CopyOnWriteArrayList();

    public TouchSource(Activity activity, Window.Callback delegate) {
        this.activity = activity;
        // May be null when the window had no callback before install, which is why every
        // forwarding method checks it.
        this.delegate = delegate;
    }

    /** The activity's TouchSource, installed on first use. */
    public static TouchSource install(Activity activity) {
        Window window = activity.getWindow();
        // A window-less activity gets no wrapper; the caller has to handle the null result.
        if (window == null) {
            return null;
        }
        Window.Callback callback = window.getCallback();
        // A second install on the same window returns the existing wrapper, so its handlers are
        // kept and nothing is wrapped twice.
        if (callback instanceof TouchSource) {
            return (TouchSource) callback;
        }
        TouchSource source = new TouchSource(activity, callback);
        // From here on the window delivers all its events to this object, which passes them to the
        // previous callback.
        window.setCallback(source);
        return source;
    }

    public final void addHandler(TouchHandler handler) {
        // Adding the same handler twice leaves one entry, so each touch reaches it once; the check
        // uses the handler's equals.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public final void removeHandler(TouchHandler handler) {
        handlers.remove(handler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Looked up on every touch, so the handlers get the current decor view, or null if the
        // window has gone.
        View decor = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        for (Object h : handlers) {
            try {
                ((TouchHandler) h).onTouch(this, decor, event);
            } catch (Throwable error) {
                // A failing handler is only logged, never sent to the backend, and the remaining
                // handlers still get the touch.
                StringUtils.logError("TouchSource", "onTouch", error, false);
            }
        }
        // Whatever the handlers do, the result comes only from the wrapped callback; with none,
        // the touch counts as unhandled.
        return delegate != null && delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events and all later events bypass the handlers and are only forwarded.
        return delegate != null && delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate != null && delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate != null && delegate.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate != null && delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate != null && delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // With no wrapped callback no panel view is supplied.
        return delegate != null ? delegate.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate != null && delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return delegate != null && delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return delegate != null && delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return delegate != null && delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (delegate != null) delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        if (delegate != null) delegate.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (delegate != null) delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        if (delegate != null) delegate.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (delegate != null) delegate.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (delegate != null) delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return delegate != null && delegate.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate != null && delegate.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Returning null here means no action mode is started by the window callback.
        return delegate != null ? delegate.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate != null ? delegate.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (delegate != null) delegate.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (delegate != null) delegate.onActionModeFinished(mode);
    }
}
