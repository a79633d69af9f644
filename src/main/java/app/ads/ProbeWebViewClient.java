/*
 * Sits in a WebView's client slot in place of the page's own client, which it wraps, and is found
 * there by identity as a ProbeTarget. For page start and finish it calls the wrapped client first,
 * then the tracker's script bridge, then reports the event to the tracker. For URL loading the
 * bridge goes first and may claim the URL outright. Only an owner that is a ViewTracker gets
 * reports or a bridge; any other owner, including null, leaves this as a plain pass-through.
 * Callbacks not overridden here run WebViewClient's defaults, not the wrapped client's.
 */
package app.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/*
 * Wraps a WebView's own client: every callback goes on to the original client, and
 * the page events are reported to the owner (a ViewTracker; null for the probe).
 */
public final class ProbeWebViewClient extends WebViewClient implements ProbeTarget, AdPayload {
    public final Object owner;
    public final WebViewClient delegate;

    public ProbeWebViewClient(Object owner, WebViewClient delegate) {
        this.owner = owner;
        // Falls back to an EmptyWebViewClient so forwarding never meets a null client.
        this.delegate = delegate != null ? delegate : new EmptyWebViewClient();
    }

    // the tracker's monitoring-script bridge, if any: it claims the script's calls and sees every load first
    private AdWebViewClient bridge() {
        return owner instanceof ViewTracker ? ((ViewTracker) owner).bridge : null;
    }

    /**
     * The slot is one of ViewTracker's PAGE_ codes; this client is passed along so the tracker
     * knows which client saw the event.
     */
    private void report(int slot, WebView view, String url) {
        if (owner instanceof ViewTracker) {
            ((ViewTracker) owner).onPageEvent(slot, view, url, this);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
        if (bridge() != null) {
            bridge().onPageStarted(view, url, favicon);
        }
        report(ViewTracker.PAGE_STARTED, view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
        if (bridge() != null) {
            bridge().onPageFinished(view, url);
        }
        report(ViewTracker.PAGE_FINISHED, view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A URL the bridge claims returns true, so the WebView does not load it and neither the
        // tracker nor the wrapped client hears of it.
        if (bridge() != null && bridge().shouldOverrideUrlLoading(view, request.getUrl().toString())) {
            return true;
        }
        // Only a main-frame request with a user gesture counts as a click: tapping a link in the
        // page gives PAGE_CLICK, while a script redirect or an iframe load gives PAGE_NAVIGATE.
        // The report comes before the wrapped client decides, so it is sent even when that client
        // then cancels the load.
        report(request.isForMainFrame() && request.hasGesture() ? ViewTracker.PAGE_CLICK : ViewTracker.PAGE_NAVIGATE, view, request.getUrl().toString());
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (bridge() != null && bridge().shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // The string overload carries no frame or gesture data, so its loads are always reported
        // as navigations.
        report(ViewTracker.PAGE_NAVIGATE, view, url);
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
        // Errors of subresources such as images or scripts are forwarded but not reported; a null
        // request is reported with a null URL.
        if (request == null || request.isForMainFrame()) {
            report(ViewTracker.PAGE_ERROR, view, request != null ? request.getUrl().toString() : null);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This legacy overload only forwards, so a tracker learns of errors through the
        // request-based overload alone.
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The wrapped client decides through the handler whether to proceed past the SSL error or
        // cancel.
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Whatever response the wrapped client returns is served; null lets the WebView load the
        // resource itself.
        return delegate.shouldInterceptRequest(view, request);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return delegate.onRenderProcessGone(view, detail);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        delegate.onSafeBrowsingHit(view, request, threatType, callback);
    }
}
