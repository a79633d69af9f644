package app.ads;

/*
 * A WebView's chrome-side callback (a WebChromeClient wrapper) passed with page/bridge events.
 */
public interface ViewCallback {
}
