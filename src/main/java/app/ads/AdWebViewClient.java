/*
 * Forwards `WebView` page events to an `AdPageListener`. It keeps loading and loaded flags plus a
 * recorded original URL. URLs starting with the listener's scheme are consumed and passed on
 * without that prefix. Other navigations are reported with a flag telling whether a load was
 * running after an earlier one or the page's original URL has changed, and are then left for the
 * `WebView` to load.
 */
package app.ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
    public boolean loaded = false;
    public boolean loading = false;
    /**
     * Set once from the `WebView` on the first finished page or navigation. It is overwritten on
     * every custom-scheme URL.
     */
    public String originalUrl = null;
    public final AdPageListener listener;

    public AdWebViewClient(AdPageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.listener.refresh(view);
        this.loading = false;
        this.loaded = true;
        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }

    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.listener.refresh(view);
        this.loading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based overload delegates to the string version, so both paths share one
        // behaviour.
        return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        AdPageListener listener = this.listener;
        String scheme = listener.scheme;
        if (url.startsWith(scheme)) {
            this.originalUrl = view.getOriginalUrl();
            listener.onCustomScheme(view, scheme, url.substring(scheme.length()));
            return true;
        } else {
            if (this.originalUrl == null) {
                this.originalUrl = view.getOriginalUrl();
            }

            // The flag is true when a load was in progress after an earlier one finished, or when
            // the current original URL differs from the recorded one.
            listener.onNavigate(view, url, this.loading && this.loaded
                    || view.getOriginalUrl() != null && this.originalUrl != null
                    && !view.getOriginalUrl().equals(this.originalUrl));
            this.loaded = true;
            this.loading = false;
            // Returning false lets the `WebView` load the URL itself.
            return false;
        }
    }
}
