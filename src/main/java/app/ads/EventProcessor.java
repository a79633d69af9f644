package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Runs the hook scripts of one component of a network (its NetworkConfig) and applies the component's
 * event rules: observe views, hook clicks, hook web events, inspect views, watch changes. Each web
 * bridge, observer and watcher it sets up raises events into its scripts.
 */
public final class EventProcessor extends ClickHandlerBase implements BridgeListener {
    public static final String ACTION_OBSERVE = StringFog.decrypt("", "");
    public static final String ACTION_INTERACT = StringFog.decrypt("", "");
    public static final String ACTION_WEB_EVENTS = StringFog.decrypt("", "");
    public static final String ACTION_INSPECT = StringFog.decrypt("", "");
    public static final String ACTION_CHANGE = StringFog.decrypt("", "");

    public final AdRequest request;
    public final AdRequest.Settings settings;
    public final ClientRegistry client;
    public final ComponentRegistry registry;
    public final CacheHolder bridge;
    public ViewObserver observer;
    public ChangeWatcher changeWatcher;
    private final HashSet handled = new HashSet();

    public EventProcessor(AdRequest request, Map environment, AdRequest.Settings settings, ClientRegistry client,
            ComponentRegistry registry) {
        super(null, (NetworkConfig) client.action, environment, AdQualityController.getInstance().component);
        this.request = request;
        this.settings = settings;
        this.client = client;
        this.registry = registry;
        this.bridge = new CacheHolder();
        this.bridge.state = new BridgeState();
        this.bridge.state.listenerHolder.reference = new java.lang.ref.WeakReference(this);
        client.handler = this;
    }

    /** The script functions named in names (unknown names are left out). */
    public final ArrayList resolveTargets(List names) {
        ArrayList targets = new ArrayList();
        if (names == null) {
            return targets;
        }
        for (Object name : names) {
            ClickTracker target = client.findTarget(String.valueOf(name));
            if (target == null && resolver != null) {
                target = resolver.resolve(String.valueOf(name));
            }
            if (target != null) {
                targets.add(target);
            }
        }
        return targets;
    }

    /** The data sent with the rule's events: a copy of the rule's payload spec plus the network's name. */
    public final JSONObject buildPayload(JSONObject spec) {
        JSONObject payload = new JSONObject();
        try {
            if (spec != null) {
                for (Iterator<String> keys = spec.keys(); keys.hasNext();) {
                    String key = keys.next();
                    payload.put(key, spec.get(key));
                }
            }
            payload.put(StringFog.decrypt("", ""), getTag());
        } catch (JSONException e) {
            return null;
        }
        return payload;
    }

    /** The monitoring script's answer to what the library pushed into its page: the scripts hear it. */
    @Override
    public final void onBridgeResult(String result) {
        record(ClickEvents.BRIDGE_ANSWER, result);
    }

    public final synchronized void markHandled(String action, AdMetadata event) {
        handled.add(event != null && event.name != null ? event.name : action);
    }

    public final synchronized boolean isHandled(String action) {
        return handled.contains(action);
    }
}
