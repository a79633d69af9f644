/*
 * Follows one WebView: attach chains a ProbeWebViewClient in front of the existing client, wraps
 * the chrome client in a ProbeWebChromeClient, and listens for detach and, when visibilityFlag is
 * set, for layout changes. Page events, visibility changes and detach each become a slot number
 * plus a JSON payload from buildData, passed to filter; with no filter nothing goes out. The inner
 * PageBridge answers the page's script with the same payload and records redirects, which later
 * payloads carry. visibilityFlag must be set before attach, as only attach registers the layout
 * listener.
 */
package app.ads;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Tracks one WebView found inside an ad view: wraps its clients to hear page events,
 * watches its visibility and attachment, and forwards everything through its filter
 * (ListFilter kind 9 → the ViewScanner → the scanner's listener).
 */
public final class ViewTracker implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    public static final String TAG = "ViewTracker";
    public static final int PAGE_STARTED = 0;
    public static final int PAGE_FINISHED = 1;
    public static final int PAGE_NAVIGATE = 2;
    public static final int PAGE_CLICK = 3;
    public static final int PAGE_ERROR = 4;

    public final int kind;
    public boolean visibilityFlag;
    /**
     * With this set, shown is reported at most once and onGlobalLayout never reports hidden;
     * detach still does.
     */
    public boolean reportOnce;
    public TrackingConfig config;
    public List viewClasses;
    public ListFilter filter;
    /**
     * Payload id; when null, the view's hash code in hex is used instead.
     */
    public String id;

    public WebView webView;
    public ProbeWebChromeClient chromeClient;
    /**
     * Last known visibility, starting false, so the first layout that finds the view on screen
     * reports shown.
     */
    public boolean visible;
    public boolean shownReported;
    /** Set when the rule names the monitoring script's scheme: the page's calls and redirects (PageBridge). */
    public AdWebViewClient bridge;
    public boolean redirected;
    private final Rect rect = new Rect();

    public ViewTracker(int kind) {
        this.kind = kind;
    }

    /** Starts tracking the WebView and reports it as found. */
    public final void attach(WebView wv) {
        this.webView = wv;
        try {
            WebViewClient client = WebViewClientFactory.createWebViewClient(wv);
            // A probe already owned by this tracker is left alone, so attaching twice does not
            // stack two probes; any other client, a foreign probe included, is wrapped and
            // chained.
            if (!(client instanceof ProbeWebViewClient) || ((ProbeWebViewClient) client).owner != this) {   // chained
                wv.setWebViewClient(new ProbeWebViewClient(this, client));
            }
        } catch (Throwable error) {
            StringUtils.logError(TAG, "webViewClient", error, false);
        }
        try {
            WebChromeClient chrome = WebViewClientFactory.createWebChromeClient(wv);
            // An existing chrome probe is reused as is, whoever installed it.
            if (chrome instanceof ProbeWebChromeClient) {
                chromeClient = (ProbeWebChromeClient) chrome;
            } else {
                chromeClient = new ProbeWebChromeClient(chrome);
                wv.setWebChromeClient(chromeClient);
            }
        } catch (Throwable error) {
            StringUtils.logError(TAG, "webChromeClient", error, false);
        }
        wv.addOnAttachStateChangeListener(this);
        if (visibilityFlag) {
            wv.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        // Init goes out with the current url before the first visibility check, so receivers hear
        // of the view before any shown event.
        forward(ScannerBase.SLOT_INIT, wv, wv.getUrl(), null);
        if (visibilityFlag) {
            // Checked at once because the layout may already be done and no further layout pass
            // may come.
            onGlobalLayout();
        }
    }

    /** Stops tracking. */
    public final void detach() {
        // Only the listeners go; the clients installed in attach stay on the WebView, so page
        // events keep arriving.
        WebView wv = this.webView;
        if (wv != null) {
            wv.removeOnAttachStateChangeListener(this);
            wv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /** A page event from the installed ProbeWebViewClient. */
    public final void onPageEvent(int event, WebView view, String url, ProbeWebViewClient client) {
        // Started carries the chrome probe, finished and navigate carry the reporting client,
        // click carries nothing; any code outside 0 to 3, PAGE_ERROR included, goes to the error
        // slot.
        switch (event) {
            case PAGE_STARTED:
                forward(ScannerBase.SLOT_STARTED, view, url, chromeClient);
                break;
            case PAGE_FINISHED:
                forward(ScannerBase.SLOT_LOADED, view, url, client);
                break;
            case PAGE_NAVIGATE:
                forward(ScannerBase.SLOT_CHANGED, view, url, client);
                break;
            case PAGE_CLICK:
                forward(ScannerBase.SLOT_CLICK, view, url, null);
                break;
            default:
                forward(ScannerBase.SLOT_ERROR, view, url, null);
        }
    }

    @Override
    public final void onGlobalLayout() {
        WebView wv = this.webView;
        if (wv == null) {
            return;
        }
        // Needs an on-screen rectangle with both sides above zero; a 300 by 0 rectangle counts as
        // hidden.
        boolean nowVisible = wv.isShown() && wv.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0;
        // Only changes are reported, so repeated layouts with the same state send nothing.
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            // Without reportOnce every change to visible is forwarded; with it only the first.
            if (!reportOnce || !shownReported) {
                shownReported = true;
                forward(ScannerBase.SLOT_SHOWN, wv, wv.getUrl(), null);
            }
        } else if (!reportOnce) {
            forward(ScannerBase.SLOT_HIDDEN, wv, wv.getUrl(), null);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Reports hidden only if the view was last seen visible, and takes the url from the
        // tracked WebView rather than the detached view.
        if (visible) {
            visible = false;
            forward(ScannerBase.SLOT_HIDDEN, view, webView != null ? webView.getUrl() : null, null);
        }
    }

    private void forward(int slot, View view, String url, Object extra) {
        ListFilter f = this.filter;
        if (f == null) {
            return;
        }
        // The payload is rebuilt per event, so it reflects redirected and config as they are at
        // that moment.
        f.forward(slot, buildData(view, url), view, extra);
    }

    /** The event payload: id, class, url, context and (verbose) the matching ad container class. */
    public final JSONObject buildData(View view, String url) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", id != null ? id : Integer.toHexString(view.hashCode()));
            data.put("class", view.getClass().getName());
            // putOpt leaves the key out when the url is null.
            data.putOpt("url", url);
            if (redirected) {
                data.put("redirect", true);
            }
            if (config != null) {
                data.putOpt("context", config.contextName);
            }
            String container = findContainer(view);
            if (container != null) {
                data.put("container", container);
            }
            // Verbose adds the size and the visibility known before this event's update.
            if (config != null && config.verbose) {
                data.put("width", view.getWidth());
                data.put("height", view.getHeight());
                data.put("visible", visible);
            }
        } catch (JSONException e) {
            // On a JSON error the fields put so far are still returned.
            StringUtils.logError(TAG, "data", e, false);
        }
        return data;
    }

    /** The monitoring script in the tracked page: injected on each load, and answered when it calls the library. */
    final class PageBridge extends AdPageListener {
        final CacheHolder holder;

        PageBridge(String scheme, CacheHolder holder) {
            super(scheme);
            this.holder = holder;
        }

        @Override
        public void refresh(WebView view) {
            // With no id set the descriptor carries the string "null".
            MainThreadPoster.post(new ActionTask(1, new Descriptor(null, TAG, String.valueOf(id)), view));
        }

        @Override
        public void onCustomScheme(WebView view, String scheme, String rest) {   // the script asks for the ad's data
            // The page's request text becomes the request payload; the reply is this tracker's
            // current payload for the page's url.
            WebViewRequest request = new WebViewRequest(new WebViewController(holder), view, rest, false);
            MainThreadPoster.post(new TaskRunnable(request, buildData(view, view.getUrl()).toString(), null, 0));
        }

        @Override
        public void onNavigate(WebView view, String url, boolean redirect) {
            // Overwritten on each navigation, so a later plain navigation clears an earlier
            // redirect.
            redirected = redirect;
        }
    }

    // The nearest ancestor whose class name starts with one of viewClasses
    private String findContainer(View view) {
        List classes = this.viewClasses;
        if (classes == null || classes.isEmpty()) {
            return null;
        }
        // Starts at the parent, so the view itself never matches; walking upward makes the nearest
        // matching ancestor win.
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            String name = p.getClass().getName();
            for (Object c : classes) {
                // An entry of only spaces passes the emptiness check and trims to an empty prefix,
                // which every class name starts with.
                if (c != null && !c.toString().isEmpty() && name.startsWith(c.toString().trim())) {
                    return name;
                }
            }
        }
        return null;
    }
}
