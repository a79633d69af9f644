package app.ads;

import android.webkit.WebView;

/*
 * Listener of the library's own WebView (AdWebViewClient): URLs starting with scheme are
 * calls from the page's script; other navigations are reported with whether the user left the page.
 */
public abstract class AdPageListener {
    public final String scheme;

    public AdPageListener(String scheme) {
        this.scheme = scheme;
    }

    /** The page started or finished loading. */
    public abstract void refresh(WebView view);

    /** A call from the page: the URL after the scheme. */
    public abstract void onCustomScheme(WebView view, String scheme, String rest);

    /** A navigation to url; redirected is true when it left the page that was loaded. */
    public abstract void onNavigate(WebView view, String url, boolean redirected);
}
