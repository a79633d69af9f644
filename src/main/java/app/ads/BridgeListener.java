package app.ads;

/* Told what the WebView's JS bridge answered to a message. */
public interface BridgeListener {
    void onBridgeResult(String result);
}
