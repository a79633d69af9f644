/*
 * Accepts a reflected field only when its declared type and the wanted client type
 * (WebChromeClient for kind 15, WebViewClient for any other kind) are related either way and the
 * field's current value is an instance of that client type.
 */
package app.probe;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import app.ads.ProbeMatcher;
import app.ads.ReflectiveBridge;

/*
 * Matches the field that holds a WebView's client: kind 14 a WebViewClient, kind 15 a WebChromeClient.
 */
public final class ProbeOptions implements ProbeMatcher {
    public final int kind;

    public ProbeOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(ReflectiveBridge bridge) {
        if (bridge == null || bridge.field == null) {
            return false;
        }
        Class wanted = kind == 15 ? WebChromeClient.class : WebViewClient.class;
        Class declared = bridge.field.getType();
        // Both directions count, so a field declared as Object that holds a WebViewClient is
        // accepted by kind 14.
        if (!declared.isAssignableFrom(wanted) && !wanted.isAssignableFrom(declared)) {
            return false;
        }
        return wanted.isInstance(bridge.getValue());
    }
}
