package app.ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Starts the hooks of the ad networks found in the app: one AdRequest per network adapter (applyConfigs),
 * each run by an AdLoadTask; keeps per network its status message (states) and data (adData), the
 * status log (helper), and the work queued until the remote config is ready (flushPending). Used as a lock.
 */
public final class AdManager implements ActivityTracker {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String SOURCE_CHAIN_KEY = StringFog.decrypt("", "");

    public final AppHelper helper;
    public final InitListenerProxy initListener;
    public final HashMap states = new HashMap();
    public final HashMap adData = new HashMap();
    public final HashMap sourceIds = new HashMap();
    public final ArrayList startedAdapters = new ArrayList();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final AtomicBoolean allow = new AtomicBoolean();
    public boolean initRequested;
    public JSONObject settings;
    /** The app key; config rules are matched against token. */
    public String appKey;
    public String token;
    /** Network name to the data of a network a config rule stood in for. */
    public final HashMap results = new HashMap();
    private final LinkedHashMap requests = new LinkedHashMap();
    private final ArrayList attached = new ArrayList();
    /** Work queued until the config is ready; null once the manager was cleared (ClearListenersTask). */
    public ArrayList pending = new ArrayList();
    /** Told when the manager is cleared (ClearListenersTask); null once cleared. */
    public ArrayList listeners = new ArrayList();

    public AdManager(AppHelper helper, InitListenerProxy initListener) {
        this.helper = helper;
        this.initListener = initListener;
    }

    /** Queues work until the config is ready (runs it at once when the manager is initialised). */
    public final void enqueue(Runnable task) {
        synchronized (this) {
            if (!initialized.get()) {
                if (pending != null) {
                    pending.add(task);
                }
                return;
            }
        }
        MainThreadPoster.post(task);
    }

    /** Marks the manager initialised and runs the queued work. */
    public static void flushPending(AdManager manager) {
        if (manager == null) {
            return;
        }
        ArrayList tasks;
        synchronized (manager) {
            manager.initialized.set(true);
            tasks = manager.pending != null ? new ArrayList(manager.pending) : new ArrayList();
            if (manager.pending != null) {
                manager.pending.clear();
            }
        }
        for (Object task : tasks) {
            MainThreadPoster.post((Runnable) task);
        }
    }

    /** The data kept for a network: its name, the SDK version found and the collected ids. */
    public static JSONObject buildData(AdManager manager, AdRequest request) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringFog.decrypt("", ""), request.config.name);
            String version = request.settings.getVersion();
            if (version != null) {
                data.put(StringFog.decrypt("", ""), version);
            }
            synchronized (manager) {
                for (Object key : manager.sourceIds.keySet()) {
                    data.put(String.valueOf(key), manager.sourceIds.get(key));
                }
            }
        } catch (JSONException e) {
            // the data stays partial
        }
        return data;
    }

    public final boolean useSourceChain() {
        JSONObject json = settings;
        return json != null && json.optBoolean(SOURCE_CHAIN_KEY, false);
    }

    /** Raises event in the hook scripts of every network started. */
    public final void dispatchEvent(String event, ArrayList args) {
        ArrayList list;
        synchronized (this) {
            list = new ArrayList(requests.values());
        }
        for (Object r : list) {
            for (Object p : ((AdRequest) r).getProcessors()) {
                ClickHandlerBase.handle((ClickHandlerBase) p, event, false, false, args);
            }
        }
    }

    /** The app left (role 1: went to the background; role 2: stayed paused): the hook scripts hear it. */
    @Override
    public final void onActivity(Activity activity) {
        dispatchEvent(ClickEvents.LEFT, new ArrayList(Collections.singletonList(activity)));
    }

    /** The app came back: the hook scripts hear it. */
    @Override
    public final void onResumed(Activity activity) {
        dispatchEvent(ClickEvents.RETURNED, new ArrayList(Collections.singletonList(activity)));
    }

    /**
     * Starts the networks found, one after the other: networks maps a network's name to its adapters present in
     * the app. The first network goes to a ConfigFetchTask (a config rule may stand in for it, else its adapters
     * are loaded); the rest follow through its FetchCallback. callback runs once the networks' hooks may start.
     */
    public final void applyConfigs(Context context, LinkedHashMap networks, TaskRunnable2 callback) {
        if (networks == null || networks.isEmpty()) {
            if (callback != null) {
                MainThreadPoster.post(callback);
            }
            return;
        }
        if (token == null) {
            token = AppContainer.configHolder().getCurrentKey();
        }
        LinkedHashMap rest = new LinkedHashMap(networks);
        Iterator it = rest.entrySet().iterator();
        Map.Entry first = (Map.Entry) it.next();
        it.remove();
        String name = (String) first.getKey();
        List adapters = first.getValue() instanceof List ? (List) first.getValue() : new ArrayList();
        MainThreadPoster.post(new ConfigFetchTask(this, name, context, appKey, adapters, rest, callback));
    }

    /** Data for a network a config rule stands in for: its name, marked as not hooked. */
    public final void populate(String key, JSONObject json) {
        try {
            json.put(StringFog.decrypt("", ""), key);
            json.put(StringFog.decrypt("", ""), false);
        } catch (JSONException e) {
            // the data stays partial
        }
        synchronized (this) {
            adData.put(key, json);
        }
    }

    /**
     * Loads one adapter of the network name: an AdRequest from the network's config (the object under its name
     * in the config's settings) run by an AdLoadTask; callback runs once the network's hooks may start.
     */
    public final void load(Context context, String appId, String name, NetworkAdapter adapter, BaseHandler callback) {
        JSONObject json = settings != null ? settings : new JSONObject();
        AdapterConfig config = new AdapterConfig(name, name, json.optJSONObject(name));
        AdRequest request;
        boolean primary;
        synchronized (this) {
            primary = !requests.containsKey(name);
            request = new AdRequest(config, adapter, primary);
            if (primary) {
                requests.put(name, request);
            }
        }
        MainThreadPoster.post(new AdLoadTask(this, request, adapter, name, primary, callback, appId, new StateRegistry()));
    }

    /**
     * Attaches the hooks of the network id once: posts its start (TaskRunnable2 17). Returns true when they
     * were attached before or the network is unknown, false when they were attached now.
     */
    public final boolean attach(String id) {
        AdRequest request;
        synchronized (this) {
            if (attached.contains(id) || (request = (AdRequest) requests.get(id)) == null) {
                return true;
            }
            attached.add(id);
            if (!adData.containsKey(id)) {
                adData.put(id, buildData(this, request));
            }
        }
        enqueue(new AdTask(this, request, id));
        return false;
    }
}
