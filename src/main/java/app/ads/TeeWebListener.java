/*
 * Splits each web page callback between two EventSenders. The primary handles the callback at once
 * on the calling thread, and then the same arguments are posted to the secondary in a task. The
 * primary therefore sees every event before the secondary, and if the primary throws, nothing is
 * posted to the secondary.
 */
package app.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class TeeWebListener extends StringUtils {
    public final EventSender primary;
    public final EventSender secondary;

    /**
     * In onAdapterInitialized the mirrored sender is passed as primary and the plain one as
     * secondary.
     */
    public TeeWebListener(EventSender primary, EventSender secondary) {
        super(4);
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onPageChanged(JSONObject object, WebView webView, ProbeWebViewClient client, View view) {
        primary.handleWebClientAction(object, webView, client, view);
        // The secondary gets the same object, web view, client and view only when the posted task
        // runs, not during this call.
        MainThreadPoster.post(new GenericTask(secondary, object, webView, client, view, 0));
    }

    @Override
    public final void onPageError(JSONObject object, WebView webView, View view) {
        primary.handleWebAction(object, webView, view);
        MainThreadPoster.post(new PageEventTask(secondary, object, webView, view, 3));
    }

    @Override
    public final void onPageHidden(JSONObject object, WebView webView, View view) {
        primary.handleWebVisibleAction(object, webView, view);
        MainThreadPoster.post(new PageEventTask(secondary, object, webView, view, 0));
    }

    @Override
    public final void onPageLoaded(JSONObject object, WebView webView, View view) {
        primary.handleWebInit(object, webView, view);
        MainThreadPoster.post(new PageEventTask(secondary, object, webView, view, 2));
    }

    @Override
    public final void onPageLoadedWithExtra(JSONObject object, WebView webView, ProbeWebViewClient client, View view) {
        primary.handleWebInitWithClient(object, webView, client, view);
        MainThreadPoster.post(new GenericTask(secondary, object, webView, client, view, 1));
    }

    @Override
    public final void onPageRefreshed(JSONObject object, WebView webView, View view) {
        primary.handleWebEventAction(object, webView, view);
        // This callback's secondary post goes through an AdTask with a false flag instead of a
        // PageEventTask.
        MainThreadPoster.post(new AdTask(5, secondary, object, webView, view, false));
    }

    @Override
    public final void onPageShown(JSONObject object, WebView webView, View view) {
        primary.handleWebTrackAction(object, webView, view);
        MainThreadPoster.post(new PageEventTask(secondary, object, webView, view, 1));
    }

    @Override
    public final void onPageStarted(JSONObject object, WebView webView, ViewCallback callback, View view) {
        primary.handleWebInitWithCallback(object, webView, callback, view);
        MainThreadPoster.post(new GenericTask(secondary, object, webView, callback, view, 6));
    }
}
