/*
 * Holds the arguments of one bridge event and, when run, forwards them to one of four handler
 * methods chosen by kind; all four take the same data, view and activity.
 */
package app.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/*
 * Posted second half of a kind-14 tee call: kind 0 onBridgeRequest, 1 onBridgeDismiss,
 * 2 onBridgeSimple, 3 onBridgeEvent.
 */
public final class BridgeEventTask extends BaseHandler {
    public final StringUtils handler;
    public final JSONObject data;
    public final WebView view;
    public final Activity activity;
    public final int kind;

    public BridgeEventTask(StringUtils handler, JSONObject data, WebView view, Activity activity, int kind) {
        super();
        this.handler = handler;
        this.data = data;
        this.view = view;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                handler.onBridgeRequest(data, view, activity);
                return;
            case 1:
                handler.onBridgeDismiss(data, view, activity);
                return;
            case 2:
                handler.onBridgeSimple(data, view, activity);
                return;
            default:
                // Kind 3 and any value outside 0 to 2 reach onBridgeEvent.
                handler.onBridgeEvent(data, view, activity);
        }
    }
}
