/*
 * Forwards the events of tracked WebViews' JS bridge to a hook-script processor as named events.
 * Each override takes its event name from StringFog.decrypt and hands the JSON, view, extra object
 * and activity to dispatchEvent. dispatchEvent packs them into a four-element list and runs the
 * script function of that name through ClickHandlerBase.handle. Callbacks without an extra object
 * pass null in its place, so every script sees the same argument positions.
 */
package app.ads;

import android.app.Activity;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/*
 * Kind-14 sink: turns the events of the WebViews a ViewScanner tracks into hook-script
 * events on its processor (ClickHandlerBase.handle). flag as in WebEventTracker.
 */
public final class BridgeHandler extends StringUtils {
    public final ClickHandlerBase dispatcher;
    /**
     * Passed to handle as the immediate pass, so only script functions whose sync flag equals this
     * value run for these events.
     */
    public final boolean flag;

    public BridgeHandler(ClickHandlerBase dispatcher, boolean flag) {
        super(14);
        this.dispatcher = dispatcher;
        this.flag = flag;
    }

    /**
     * The scripts receive (data, view, extra, activity) in that order; a missing script function
     * is not reported because required is false.
     */
    public final void dispatchEvent(String event, JSONObject data, WebView view, Object extra, Activity activity) {
        List args = Arrays.asList(data, view, extra, activity);
        ClickHandlerBase.handle(this.dispatcher, event, this.flag, false, args);
    }

    @Override
    public final void onBridgeCallAsync(JSONObject object, WebView view, Object payload, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), object, view, payload, activity);
    }

    @Override
    public final void onBridgeCallWithData(JSONObject object, WebView view, Object payload, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), object, view, payload, activity);
    }

    @Override
    public final void onBridgeResult(JSONObject object, WebView view, ViewCallback callback, Activity activity) {
        // The callback takes the extra slot, so the script gets it as its third argument.
        dispatchEvent(StringFog.decrypt("", ""), object, view, callback, activity);
    }

    @Override
    public final void onBridgeRequest(JSONObject object, WebView view, Activity activity) {
        // No extra object here; the null keeps activity in the fourth position.
        dispatchEvent(StringFog.decrypt("", ""), object, view, null, activity);
    }

    @Override
    public final void onBridgeDismiss(JSONObject object, WebView view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), object, view, null, activity);
    }

    @Override
    public final void onBridgeSimple(JSONObject object, WebView view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), object, view, null, activity);
    }

    @Override
    public final void onBridgeEvent(JSONObject object, WebView view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), object, view, null, activity);
    }

    @Override
    public final void onBridgeNotify(JSONObject object, WebView view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), object, view, null, activity);
    }
}
