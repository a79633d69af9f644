package app.ads;

/*
 * The WebView-client side object carried with a bridge call (the installed ProbeWebViewClient).
 */
public interface AdPayload {
}
