package app.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/*
 * Posted second half of the kind-14 tee's onBridgeNotify (kind 5).
 */
public final class DispatchRunnable extends BaseHandler {
    public final int kind;
    public final StringUtils handler;
    public final JSONObject data;
    public final WebView view;
    public final Activity activity;
    public final boolean flag;

    public DispatchRunnable(int kind, StringUtils handler, JSONObject data, WebView view, Activity activity, boolean flag) {
        super();
        this.kind = kind;
        this.handler = handler;
        this.data = data;
        this.view = view;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        handler.onBridgeNotify(data, view, activity);
    }
}
