package app.ads;

/* Impression data to push into an ad WebView's JS bridge (TaskRunnable 0). */
public final class WebViewRequest {
    public final Object controller;
    public final Object webView;
    public final Object payload;
    public final boolean doNotTrack;

    public WebViewRequest(WebViewController controller, Object webView, String payload, boolean doNotTrack) {
        this.controller = controller;
        this.webView = webView;
        this.payload = payload;
        this.doNotTrack = doNotTrack;
    }
}
