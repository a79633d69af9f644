/*
 * Carries the arguments of one bridge call and, when run, forwards them to the handler method
 * chosen by kind; BaseHandler.run catches anything thrown there and reports it.
 */
package app.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/*
 * Posted second half of a kind-14 tee call with a payload: kind 0 onBridgeCallAsync,
 * 1 onBridgeCallWithData, 5 onBridgeNotify, 6 onBridgeResult.
 */
public final class BridgeCallTask extends BaseHandler {
    public final StringUtils handler;
    public final JSONObject data;
    public final WebView view;
    public final Object payload;
    public final Activity activity;
    public final int kind;

    public BridgeCallTask(StringUtils handler, JSONObject data, WebView view, Object payload, Activity activity, int kind) {
        super();
        this.handler = handler;
        this.data = data;
        this.view = view;
        this.payload = payload;
        this.activity = activity;
        this.kind = kind;
    }

    /** The onBridgeNotify half (kind 5). */
    public BridgeCallTask(int kind, StringUtils handler, JSONObject data, WebView view, Activity activity, boolean flag) {
        // The flag argument is not stored and no payload is passed, which fits onBridgeNotify, the
        // one method here that takes none.
        this(handler, data, view, null, activity, kind);
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                handler.onBridgeCallAsync(data, view, payload, activity);
                return;
            case 1:
                handler.onBridgeCallWithData(data, view, payload, activity);
                return;
            case 5:
                handler.onBridgeNotify(data, view, activity);
                return;
            default:
                // Any kind other than 0, 1 and 5 lands here, and the payload must then be a
                // ViewCallback; otherwise the cast throws and the task ends in onError.
                handler.onBridgeResult(data, view, (ViewCallback) payload, activity);
        }
    }
}
