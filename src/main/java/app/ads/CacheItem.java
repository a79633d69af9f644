package app.ads;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/*
 * A click binding of a rule payload, in the lifecycle pool: on each resumed activity it watches the touches;
 * a tap on a view that the filter (TaskHolder 17, if any) accepts goes to the listener as a click.
 */
public final class CacheItem extends LifecycleBase implements TouchHandler {
    public JSONObject data;
    public Object listener;
    public Object filter;

    public CacheItem(Object data, Object listener, Object filter) {
        this.data = data instanceof JSONObject ? (JSONObject) data : null;
        this.listener = listener;
        this.filter = filter;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TouchSource source = TouchSource.install(activity);
        if (source != null) {
            source.addHandler(this);
        }
    }

    @Override
    public final boolean onTouch(TouchSource source, View root, MotionEvent event) {
        Object sink = listener;
        if (!(sink instanceof StringUtils) || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        View view = viewAt(root, (int) event.getRawX(), (int) event.getRawY());
        if (view != null && (!(filter instanceof TaskHolder) || ((TaskHolder) filter).accept(view))) {
            ((StringUtils) sink).handleClick(data, view, source.activity);
        }
        return false;
    }

    // The innermost shown view at the screen point
    private static View viewAt(View view, int x, int y) {
        if (!ViewGeometry.isVisible(view) || !ViewGeometry.TEMP_RECT.contains(x, y)) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = viewAt(((ViewGroup) view).getChildAt(i), x, y);
            if (child != null) {
                return child;
            }
        }
        return view;
    }
}
