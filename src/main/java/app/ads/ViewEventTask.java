package app.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * A view event delivered later. Two forms:
 * <ul>
 * <li>{@code (sink, json, view, activity, kind)}: the posted second half of a kind-5 tee
 * ({@link DualEventDispatcher}): 0 visible, 1 track, 2 init, 3 click;</li>
 * <li>{@code (update, view, kind)}: a root view found (1) or gone (0) by a view-cache update (ActionTask default
 * kind), told to the registry's listeners.</li>
 * </ul>
 */
public final class ViewEventTask extends BaseHandler {
    public final Object target;
    public final JSONObject data;
    public final View view;
    public final Activity activity;
    public final int kind;
    private final boolean rootView;

    public ViewEventTask(StringUtils sink, JSONObject data, View view, Activity activity, int kind) {
        this.target = sink;
        this.data = data;
        this.view = view;
        this.activity = activity;
        this.kind = kind;
        this.rootView = false;
    }

    public ViewEventTask(ActionTask update, View view, int kind) {
        this.target = update;
        this.data = null;
        this.view = view;
        this.activity = null;
        this.kind = kind;
        this.rootView = true;
    }

    @Override
    public void execute() {
        if (this.rootView) {
            Object update = ((ActionTask) this.target).target;
            if (update instanceof CacheUpdate) {
                ((CacheUpdate) update).registry.dispatch(this.view, this.kind == 1);
            }
            return;
        }
        StringUtils sink = (StringUtils) this.target;
        switch (this.kind) {
            case 0:
                sink.handleVisible(this.data, this.view, this.activity);
                return;
            case 1:
                sink.handleTrack(this.data, this.view, this.activity);
                return;
            case 2:
                sink.handleInit(this.data, this.view, this.activity);
                return;
            default:
                sink.handleClick(this.data, this.view, this.activity);
        }
    }
}
