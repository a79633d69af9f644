package app.ads;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The monitoring caches of one hook processor's web bridge, each keyed by {@link #cacheKey} of the rule payload:
 * the running view scanners, the web-event bindings of creatives ({@link ViewCache}) and the click items
 * ({@link CacheItem}). Used as the lock of its maps; {@link CacheClearTask} tears them down.
 */
public final class CacheHolder {
    public final HashMap scanners = new HashMap();
    public final HashMap cache = new HashMap();
    public final HashMap items = new HashMap();
    /** The bridge's JS-message state (the listener of the answers); null until a listener is set. */
    public BridgeState state;

    /** The key of a rule payload or creative: its JSON text (equal payloads share one entry). */
    public static String cacheKey(CacheHolder holder, JSONObject payload) {
        return payload != null ? payload.toString() : "";
    }

    /** Sends message to the monitoring script in webView (on the UI thread); listener hears the script's answer. */
    public final void sendMessage(JSONObject message, WebView webView, final BridgeListener listener, Object extra) {
        if (webView == null || message == null) {
            return;
        }
        String script = StringFog.decrypt("", "") + "(" + JSONObject.quote(message.toString()) + ");";
        webView.evaluateJavascript(script, listener == null ? null : new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                listener.onBridgeResult(value);
            }
        });
    }
}
