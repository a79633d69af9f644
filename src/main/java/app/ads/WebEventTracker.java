/*
 * Tracker that turns each view or WebView event callback into one dispatcher call. Each handler
 * passes a fixed event name to dispatchEvent, which builds a key from it. It bundles the payload,
 * view, optional client or callback and activity into a list. Then it hands these to the
 * dispatcher, together with this tracker's flag.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class WebEventTracker extends StringUtils {
    public final ClickHandlerBase dispatcher;
    public final boolean flag;

    public WebEventTracker(ClickHandlerBase dispatcher, boolean flag) {
        // Passes the fixed kind 5 to the superclass.
        super(5);
        this.dispatcher = dispatcher;
        this.flag = flag;
    }

    @Override
    public final void handleInit(JSONObject payload, View view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    @Override
    public final void handleInitWithClient(JSONObject payload, View view, ProbeWebViewClient event, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, event, activity);
    }

    @Override
    public final void handleInitWithCallback(JSONObject payload, View view, ViewCallback event, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, event, activity);
    }

    @Override
    public final void handleClick(JSONObject payload, View view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    public final void dispatchEvent(String string, JSONObject payload, View view, Object event, Activity activity) {
        // Combines the event name with fixed parts into the key the dispatcher uses.
        String eventKey = com.google.android.gms.internal.measurement.a_2.f("", "", string);
        // The list keeps a fixed order: payload, view, event, activity. The event slot is null for
        // handlers that have no client or callback.
        List args = Arrays.asList(payload, view, event, activity);
        // Passes false as the fourth argument on every event.
        ClickHandlerBase.handle(this.dispatcher, eventKey, this.flag, false, args);
    }

    @Override
    public final void handleWebClick(JSONObject payload, WebView view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    @Override
    public final void handleClickWithCallback(JSONObject payload, View view, ViewCallback event, Object activity) {
        // Casts the Object to Activity; a non-null object of another type throws
        // ClassCastException, and null is passed through.
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, event, (Activity) activity);
    }

    @Override
    public final void handleClickWithClient(JSONObject payload, View view, ProbeWebViewClient event, Object activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, event, (Activity) activity);
    }

    @Override
    public final void handleVisible(JSONObject payload, View view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    @Override
    public final void handleWebVisible(JSONObject payload, WebView view, ProbeWebViewClient event, Object activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, event, (Activity) activity);
    }

    @Override
    public final void handleTrack(JSONObject payload, View view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    @Override
    public final void handleWebTrack(JSONObject payload, WebView view, ProbeWebViewClient event, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, event, activity);
    }
}
