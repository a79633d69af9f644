/*
 * Chains two BridgeHandlers: each callback first runs synchronously on delegate, then posts a task
 * through MainThreadPoster that forwards the same arguments to nextHandler. Each callback gives
 * its task a different trailing int, and the two payload callbacks cast the payload to AdPayload
 * before posting. Because delegate always returns before the post, delegate receives every call
 * before any task for nextHandler is queued.
 */
package app.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class WebViewBridgeDecorator extends StringUtils {
    public final BridgeHandler delegate;
    public final BridgeHandler nextHandler;

    public WebViewBridgeDecorator(BridgeHandler delegate, BridgeHandler nextHandler) {
        super(14);
        this.delegate = delegate;
        this.nextHandler = nextHandler;
    }

    @Override
    public final void onBridgeCallAsync(JSONObject object, WebView view, Object payload, Activity activity) {
        this.delegate.onBridgeCallAsync(object, view, payload, activity);
        // The cast follows the delegate call, so a payload that is not an AdPayload throws only
        // after delegate has handled it, and nothing is posted.
        AdPayload adPayload = (AdPayload) payload;
        BridgeHandler next = this.nextHandler;
        MainThreadPoster.post(new BridgeCallTask(next, object, view, adPayload, activity, 0));
    }

    @Override
    public final void onBridgeCallWithData(JSONObject object, WebView view, Object payload, Activity activity) {
        this.delegate.onBridgeCallWithData(object, view, payload, activity);
        // Same ordering as the async callback: delegate first, then the cast, then the post.
        AdPayload adPayload = (AdPayload) payload;
        BridgeHandler next = this.nextHandler;
        MainThreadPoster.post(new BridgeCallTask(next, object, view, adPayload, activity, 1));
    }

    @Override
    public final void onBridgeDismiss(JSONObject object, WebView view, Activity activity) {
        this.delegate.onBridgeDismiss(object, view, activity);
        // An exception thrown by delegate skips the post, so nextHandler never sees that call.
        MainThreadPoster.post(new BridgeEventTask(this.nextHandler, object, view, activity, 1));
    }

    @Override
    public final void onBridgeEvent(JSONObject object, WebView view, Activity activity) {
        this.delegate.onBridgeEvent(object, view, activity);
        MainThreadPoster.post(new BridgeEventTask(this.nextHandler, object, view, activity, 3));
    }

    @Override
    public final void onBridgeNotify(JSONObject object, WebView view, Activity activity) {
        this.delegate.onBridgeNotify(object, view, activity);
        // Uses the other BridgeCallTask constructor, with the code first, a false flag and no
        // payload.
        MainThreadPoster.post(new BridgeCallTask(5, this.nextHandler, object, view, activity, false));
    }

    @Override
    public final void onBridgeRequest(JSONObject object, WebView view, Activity activity) {
        this.delegate.onBridgeRequest(object, view, activity);
        MainThreadPoster.post(new BridgeEventTask(this.nextHandler, object, view, activity, 0));
    }

    @Override
    public final void onBridgeResult(JSONObject object, WebView view, ViewCallback callback, Activity activity) {
        this.delegate.onBridgeResult(object, view, callback, activity);
        // The ViewCallback is handed unchanged to both delegate and the posted task.
        MainThreadPoster.post(new BridgeCallTask(this.nextHandler, object, view, callback, activity, 6));
    }

    @Override
    public final void onBridgeSimple(JSONObject object, WebView view, Activity activity) {
        this.delegate.onBridgeSimple(object, view, activity);
        // Like the dismiss, event and request callbacks, this one posts a BridgeEventTask, each
        // with its own code.
        MainThreadPoster.post(new BridgeEventTask(this.nextHandler, object, view, activity, 2));
    }
}
