/*
 * Routes what a view scanner finds to its owner, chosen by the owner's runtime type. dispatchView
 * sends a found view straight to a ViewListener owner, and otherwise sends it as the SLOT_INIT
 * event. dispatchEvent then picks a family by the StringUtils owner's kind: the bridge family for
 * kind 14, the page family for kind 4 and the handle* family for any other kind. The slot number
 * then selects one method of that family. Owners of other types, and null views, get nothing.
 * Subclasses supply only resolveKey.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/*
 * Base of the view scanners: hands found views and the events of tracked WebViews to the
 * owner: a ViewListener (onView), a view-event listener (StringUtils kind 5, handle*), a
 * bridge listener (kind 14, onBridge*) or a page listener (kind 4, onPage*). Each slot names
 * one event in all three families.
 */
public abstract class ScannerBase implements ScanContext {
    /**
     * Slot numbers are not contiguous; a number not listed here falls to the default branch of
     * each switch, that is, to the SLOT_INIT method.
     */
    public static final int SLOT_CHANGED = 0;     // handleWebTrack / onBridgeCallAsync: navigation to a new page
    public static final int SLOT_LOADED = 1;      // handleInitWithClient / onBridgeCallWithData: page finished
    public static final int SLOT_STARTED = 6;     // handleInitWithCallback / onBridgeResult: page started
    public static final int SLOT_SHOWN = 10;      // handleVisible / onBridgeRequest: the view became visible
    public static final int SLOT_HIDDEN = 11;     // handleTrack / onBridgeDismiss: the view was hidden/detached
    public static final int SLOT_INIT = 12;       // handleInit / onBridgeSimple: the view was found
    public static final int SLOT_ERROR = 13;      // handleClick / onBridgeEvent: page error
    public static final int SLOT_CLICK = 15;      // handleWebClick / onBridgeNotify: user click (navigation with a gesture)

    /**
     * Each dispatch reads this field once into a local, so the instanceof test and the cast see
     * the same object even if the field changes meanwhile.
     */
    public Object owner;

    public abstract String resolveKey(Object contextObj);

    /** A found view: ViewListener owners hear onView, bridge owners the "found" slot. */
    public void dispatchView(JSONObject data, View view, Object extra) {
        Object listener = this.owner;
        // A ViewListener owner hears only onView; data and extra are not passed to it.
        if (listener instanceof ViewListener) {
            ((ViewListener) listener).onView(this, view);
        } else {
            dispatchEvent(SLOT_INIT, data, view, extra);
        }
    }

    public void dispatchEvent(int slot, JSONObject data, View view, Object extra) {
        Object listener = this.owner;
        // Returns at once unless the owner is a StringUtils and a view is given, so ViewListener
        // owners and null owners never get events through this method.
        if (!(listener instanceof StringUtils) || view == null) {
            return;
        }
        StringUtils target = (StringUtils) listener;
        // A null data becomes an empty JSONObject, so every handler below gets a non-null payload.
        JSONObject payload = data != null ? data : new JSONObject();
        Activity activity = ViewUtils.findActivity(view);
        // Kinds 14 and 4 handle only WebViews; for any other view the event is dropped here and
        // does not fall through to the handle* family.
        if (target.kind == 14 || target.kind == 4) {
            if (view instanceof WebView) {
                if (target.kind == 14) {
                    dispatchBridge(target, slot, payload, (WebView) view, extra, activity);
                } else {
                    dispatchPage(target, slot, payload, (WebView) view, extra);
                }
            }
            return;
        }
        // extra counts as a client only when it is a ProbeWebViewClient; anything else reaches the
        // slots that take a client as null.
        ProbeWebViewClient client = extra instanceof ProbeWebViewClient ? (ProbeWebViewClient) extra : null;
        switch (slot) {
            case SLOT_CHANGED:
                // SLOT_CHANGED and SLOT_CLICK need a WebView and do nothing for other views, while
                // the remaining slots accept any View.
                if (view instanceof WebView) {
                    target.handleWebTrack(payload, (WebView) view, client, activity);
                }
                break;
            case SLOT_LOADED:
                target.handleInitWithClient(payload, view, client, activity);
                break;
            case SLOT_STARTED:
                // extra is handed on here only if it is a ViewCallback; otherwise the handler gets
                // null.
                target.handleInitWithCallback(payload, view, extra instanceof ViewCallback ? (ViewCallback) extra : null, activity);
                break;
            case SLOT_SHOWN:
                target.handleVisible(payload, view, activity);
                break;
            case SLOT_HIDDEN:
                target.handleTrack(payload, view, activity);
                break;
            case SLOT_ERROR:
                target.handleClick(payload, view, activity);
                break;
            case SLOT_CLICK:
                if (view instanceof WebView) {
                    target.handleWebClick(payload, (WebView) view, activity);
                }
                break;
            default:
                // Reached for SLOT_INIT and for any slot number not listed above.
                target.handleInit(payload, view, activity);
        }
    }

    /**
     * Page listeners get the WebView twice, once as the view and once in the last argument, where
     * the other families pass the Activity; SLOT_CLICK maps to onPageRefreshed here.
     */
    private static void dispatchPage(StringUtils page, int slot, JSONObject payload, WebView webView, Object extra) {
        ProbeWebViewClient client = extra instanceof ProbeWebViewClient ? (ProbeWebViewClient) extra : null;
        switch (slot) {
            case SLOT_CHANGED:
                page.onPageChanged(payload, webView, client, webView);
                break;
            case SLOT_LOADED:
                page.onPageLoadedWithExtra(payload, webView, client, webView);
                break;
            case SLOT_STARTED:
                page.onPageStarted(payload, webView, extra instanceof ViewCallback ? (ViewCallback) extra : null, webView);
                break;
            case SLOT_SHOWN:
                page.onPageShown(payload, webView, webView);
                break;
            case SLOT_HIDDEN:
                page.onPageHidden(payload, webView, webView);
                break;
            case SLOT_ERROR:
                page.onPageError(payload, webView, webView);
                break;
            case SLOT_CLICK:
                page.onPageRefreshed(payload, webView, webView);
                break;
            default:
                page.onPageLoaded(payload, webView, webView);
        }
    }

    /**
     * Unlike the page family, onBridgeCallAsync and onBridgeCallWithData receive extra uncast,
     * whatever its type, and the Activity found in dispatchEvent is passed on to every bridge
     * method.
     */
    private static void dispatchBridge(StringUtils bridge, int slot, JSONObject payload, WebView webView, Object extra, Activity activity) {
        switch (slot) {
            case SLOT_CHANGED:
                bridge.onBridgeCallAsync(payload, webView, extra, activity);
                break;
            case SLOT_LOADED:
                bridge.onBridgeCallWithData(payload, webView, extra, activity);
                break;
            case SLOT_STARTED:
                bridge.onBridgeResult(payload, webView, extra instanceof ViewCallback ? (ViewCallback) extra : null, activity);
                break;
            case SLOT_SHOWN:
                bridge.onBridgeRequest(payload, webView, activity);
                break;
            case SLOT_HIDDEN:
                bridge.onBridgeDismiss(payload, webView, activity);
                break;
            case SLOT_ERROR:
                bridge.onBridgeEvent(payload, webView, activity);
                break;
            case SLOT_CLICK:
                bridge.onBridgeNotify(payload, webView, activity);
                break;
            default:
                bridge.onBridgeSimple(payload, webView, activity);
        }
    }
}
