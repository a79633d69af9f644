/*
 * Turns each web or view event into a named call on a ClickHandlerBase sink. Every override picks
 * an event name and funnels into dispatchEvent. That method builds the event text from the name
 * and packs the parameters, WebView, client or callback, and view into one argument list. The sink
 * and the tracking flag are fixed at construction and passed on with every call.
 */
package app.ads;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

// EVENT SENDER — forwards each event, under its own name, to
// ClickHandlerBase.handle on the bound sink.

public final class EventSender extends StringUtils {

    public final ClickHandlerBase sink;
    public final boolean trackingEnabled;

    public EventSender(ClickHandlerBase sink, boolean trackingEnabled) {
        super(4);
        this.sink = sink;
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public final void handleWebInit(JSONObject parameters, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, null, view);
    }

    @Override
    public final void handleWebInitWithClient(JSONObject parameters, WebView webView,
            ProbeWebViewClient adsClient, View view) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, adsClient, view);
    }

    @Override
    public final void handleWebInitWithCallback(JSONObject parameters, WebView webView,
            ViewCallback callback, View view) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, callback, view);
    }

    @Override
    public final void handleWebAction(JSONObject parameters, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, null, view);
    }

    /**
     * The argument list always has four slots, in the order parameters, WebView, client or
     * callback, view. Events without a client pass null in the third slot, so the list length is
     * the same for every event. Arrays.asList yields a fixed-size list that cannot be grown.
     */
    public final void dispatchEvent(String apActionType, JSONObject parameters, WebView webView, Object adsClient, View view) {
        String eventData = com.google.android.gms.internal.measurement.a_2.f("", "", apActionType);
        List args = Arrays.asList(parameters, webView, adsClient, view);
        // The tracking flag travels as the third argument. The fourth is always false from this
        // class.
        ClickHandlerBase.handle(this.sink, eventData, this.trackingEnabled, false, args);
    }

    @Override
    public final void handleClickWithCallback(JSONObject parameters, View view,
            ViewCallback callback, Object contextObj) {
        // The view is cast to WebView and the extra context object to View. A caller passing a
        // plain View or a non-View context gets a ClassCastException before anything reaches the
        // sink.
        dispatchEvent(StringFog.decrypt("", ""), parameters, (WebView) view, callback, (View) contextObj);
    }

    @Override
    public final void handleWebTrackAction(JSONObject parameters, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, null, view);
    }

    @Override
    public final void handleClickWithClient(JSONObject parameters, View view,
            ProbeWebViewClient adsClient, Object contextObj) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, (WebView) view, adsClient, (View) contextObj);
    }

    @Override
    public final void handleWebVisible(JSONObject parameters, WebView webView,
            ProbeWebViewClient adsClient, Object contextObj) {
        // Only the context object is cast here, since the WebView already arrives typed.
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, adsClient, (View) contextObj);
    }

    @Override
    public final void handleWebVisibleAction(JSONObject parameters, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, null, view);
    }

    @Override
    public final void handleWebEventAction(JSONObject parameters, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, null, view);
    }

    @Override
    public final void handleWebClientAction(JSONObject parameters, WebView webView,
            ProbeWebViewClient adsClient, View view) {
        dispatchEvent(StringFog.decrypt("", ""), parameters, webView, adsClient, view);
    }
}
