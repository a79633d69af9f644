/*
 * Stands in for a WebView's chrome client so the library can spot it by identity as a ProbeTarget
 * while the page behaves as before. Each overridden callback calls the same method on the wrapped
 * client and returns its result unchanged, so that client keeps every decision. WebChromeClient
 * methods not overridden here, such as the older custom-view overload that takes an orientation,
 * run the base defaults and never reach the wrapped client.
 */
package app.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/*
 * Wraps a WebView's own chrome client: every callback goes on to the original.
 */
public final class ProbeWebChromeClient extends WebChromeClient implements ProbeTarget, ViewCallback {
    public final WebChromeClient delegate;

    public ProbeWebChromeClient(WebChromeClient delegate) {
        // A null client is replaced by a BasicWebChromeClient, so every forwarding call has a
        // target even when the WebView had no chrome client set.
        this.delegate = delegate != null ? delegate : new BasicWebChromeClient();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        delegate.onReceivedTitle(view, title);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning the wrapped client's answer keeps it in charge of the dialog: when it returns
        // true it must confirm or cancel the JsResult, and when it returns false the WebView shows
        // its own dialog.
        return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // If the wrapped client returns true, it is the one that must send resultMsg with the new
        // WebView.
        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        delegate.onCloseWindow(window);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        delegate.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        delegate.onHideCustomView();
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // A true result commits the wrapped client to calling filePathCallback once, even with
        // null.
        return delegate.onShowFileChooser(view, filePathCallback, params);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // The wrapped client must grant or deny the request; the base default denies it.
        delegate.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        delegate.onPermissionRequestCanceled(request);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onRequestFocus(WebView view) {
        delegate.onRequestFocus(view);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // A null result lets the WebView use its built-in poster.
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return delegate.getVideoLoadingProgressView();
    }
}
