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
    public final boolean immediate;

    public WebEventTracker(ClickHandlerBase dispatcher, boolean immediate) {
        super(5);
        this.dispatcher = dispatcher;
        this.immediate = immediate;
    }

    @Override
    public final void handleInit(JSONObject payload, View view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    @Override
    public final void handleInitWithClient(JSONObject payload, View view, ProbeWebViewClient client, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, client, activity);
    }

    @Override
    public final void handleInitWithCallback(JSONObject payload, View view, ViewCallback callback, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, callback, activity);
    }

    @Override
    public final void handleClick(JSONObject payload, View view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    public final void dispatchEvent(String eventName, JSONObject payload, View view, Object extra, Activity activity) {
        String eventKey = com.google.android.gms.internal.measurement.a_2.f("", "", eventName);
        List args = Arrays.asList(payload, view, extra, activity);
        ClickHandlerBase.handle(this.dispatcher, eventKey, this.immediate, false, args);
    }

    @Override
    public final void handleWebClick(JSONObject payload, WebView view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    @Override
    public final void handleClickWithCallback(JSONObject payload, View view, ViewCallback callback, Object activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, callback, (Activity) activity);
    }

    @Override
    public final void handleClickWithClient(JSONObject payload, View view, ProbeWebViewClient client, Object activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, client, (Activity) activity);
    }

    @Override
    public final void handleVisible(JSONObject payload, View view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    @Override
    public final void handleWebVisible(JSONObject payload, WebView view, ProbeWebViewClient client, Object activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, client, (Activity) activity);
    }

    @Override
    public final void handleTrack(JSONObject payload, View view, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, null, activity);
    }

    @Override
    public final void handleWebTrack(JSONObject payload, WebView view, ProbeWebViewClient client, Activity activity) {
        this.dispatchEvent(StringFog.decrypt("", ""), payload, view, client, activity);
    }
}
