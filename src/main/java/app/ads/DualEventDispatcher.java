/*
 * Fans each tracking event out to two trackers. The primary handles it synchronously on the
 * calling thread, and then the same arguments are wrapped in a task and posted through
 * MainThreadPoster for the secondary. Every override follows this order, so the primary's call has
 * returned before the secondary's task is queued. View-only events use ViewEventTask, while events
 * with a client, a callback or a WebView use ClientEventTask. Each task also gets a small integer
 * that differs from event to event.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// DUAL EVENT DISPATCHER — forwards every event to two WebEventTrackers:
// the primary is called directly, the secondary's call is posted through
// MainThreadPoster.

public final class DualEventDispatcher extends StringUtils {
    public final WebEventTracker primaryHandler;
    public final WebEventTracker secondaryHandler;

    public DualEventDispatcher(WebEventTracker primary, WebEventTracker secondary) {
        super(5);
        this.primaryHandler = primary;
        this.secondaryHandler = secondary;
    }

    @Override
    public final void handleInit(JSONObject parameters, View view, Activity activity) {
        // The primary runs first and inline. If it throws, the secondary's task is never posted
        // for this event.
        this.primaryHandler.handleInit(parameters, view, activity);
        MainThreadPoster.post(
                new ViewEventTask(this.secondaryHandler, parameters, view, activity, 2));
    }

    @Override
    public final void handleInitWithClient(JSONObject parameters, View view,
            ProbeWebViewClient adsClient, Activity activity) {
        this.primaryHandler.handleInitWithClient(parameters, view, adsClient, activity);
        // The client event and the callback event both use ClientEventTask, told apart only by the
        // trailing code: 1 here and 6 for the callback variant.
        MainThreadPoster.post(
                new ClientEventTask(this.secondaryHandler, parameters, view, adsClient, activity,
                        1));
    }

    @Override
    public final void handleInitWithCallback(JSONObject parameters, View view,
            ViewCallback callback, Activity activity) {
        this.primaryHandler.handleInitWithCallback(parameters, view, callback, activity);
        MainThreadPoster.post(
                new ClientEventTask(this.secondaryHandler, parameters, view, callback, activity,
                        6));
    }

    @Override
    public final void handleClick(JSONObject parameters, View view, Activity activity) {
        this.primaryHandler.handleClick(parameters, view, activity);
        MainThreadPoster.post(new ViewEventTask(this.secondaryHandler, parameters, view,
                activity, 3));
    }

    @Override
    public final void handleWebClick(JSONObject parameters, WebView webView, Activity activity) {
        this.primaryHandler.handleWebClick(parameters, webView, activity);
        // This is the one post that uses the ClientEventTask constructor taking the code first and
        // a trailing false flag. It has no client or callback.
        MainThreadPoster.post(new ClientEventTask(5, this.secondaryHandler, parameters, webView,
                activity, false));
    }

    @Override
    public final void handleVisible(JSONObject parameters, View view, Activity activity) {
        this.primaryHandler.handleVisible(parameters, view, activity);
        // Visibility and track events share ViewEventTask with init and click, differing only in
        // the code: 0 and 1 here, 2 and 3 for init and click.
        MainThreadPoster.post(new ViewEventTask(this.secondaryHandler, parameters, view,
                activity, 0));
    }

    @Override
    public final void handleTrack(JSONObject parameters, View view, Activity activity) {
        this.primaryHandler.handleTrack(parameters, view, activity);
        MainThreadPoster.post(new ViewEventTask(this.secondaryHandler, parameters, view,
                activity, 1));
    }

    @Override
    public final void handleWebTrack(JSONObject parameters, WebView webView,
            ProbeWebViewClient adsClient, Activity activity) {
        this.primaryHandler.handleWebTrack(parameters, webView, adsClient, activity);
        // Web tracking passes the WebView and its client with code 0, distinct from the plain
        // track event's ViewEventTask code 1.
        MainThreadPoster.post(new ClientEventTask(this.secondaryHandler, parameters, webView,
                adsClient, activity, 0));
    }
}
