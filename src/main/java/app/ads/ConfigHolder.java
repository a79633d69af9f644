package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The remote config of the library (one instance, {@link AppContainer}). {@link #setup} starts from the config cached
 * on the device and fetches a fresh one from the backend on the holder's own thread ({@link #handler}); once a config
 * is in place the holder is {@link #initialized} and its ready-listeners are told (ActionTask kinds 8, 9, 10):
 * the one {@link #singleListener}, the one-shot {@link #pendingBanners} and the lasting {@link #pendingListeners}.
 * The config JSON ({@link #values}) is read under the holder's lock.
 */
public final class ConfigHolder {
    public static final String TAG = "Config";

    // Keys read from the config JSON
    /** Auth key appended to tracked events' keys (TrackingEvent). */
    public final String key = "authKey";
    /** Mark reports sent after the config changed (ActionTask kind 16). */
    public final String flagKey = "reportConfigChange";
    /** Load network classes without running their static initialisers (AdapterRegistry). */
    public final String skipInitializationKey = "skipInitialization";
    /** Milliseconds the adapter start waits for the config (TaskRunnable 14). */
    public final String initDelayKey = "initDelay";
    /** Ad types ({@code ISAdQualityAdType} values) whose hook events are skipped. */
    public final String disabledAdTypesKey = "disabledAdTypes";
    /** Per-network rules, see {@link ConfigRule}. */
    public final String rulesKey = "rules";
    public final String postDelayKey = "postDelay";
    /** Per-network adapter settings. */
    public final String settingsKey = "networks";
    /** The key tracked events are filed under (AdRequestManager). */
    public final String currentKeyKey = "currentKey";
    public final String debugKey = "debug";
    /** The server section (script host, ...). */
    public final String serverKey = "server";
    /** The settings of the reflective WebView-client search and the event filters (MediationConfig). */
    public final String mediationKey = "mediation";
    public final int defaultInitDelay = 3000;
    public final long defaultPostDelay = 0L;

    /** The config JSON, replaced whole; never null. */
    public Object values = new JSONObject();

    public final ServerConfig serverConfig = new ServerConfig();
    public final ConfigSnapshot configSnapshot = new ConfigSnapshot();
    /** Parsed lazily from the config by its reader; reset whenever the config changes. */
    public List disabledAdTypes;
    private Map rules = Collections.emptyMap();

    public boolean initialized;
    public boolean debug;
    /** The config object last seen through {@link #getState()}. */
    public Object lastState;
    public Handler handler;

    public Object singleListener;
    public final Collection pendingBanners = new ArrayList();
    public final Collection pendingListeners = new CopyOnWriteArrayList();

    public Context context;
    public DeviceStorage storage;
    public Object settings;
    public Object initCallback;
    public Object configListener;
    private boolean fetching;
    /** Counts the setups: a config fetched or handed in before the latest setup is dropped. */
    private int generation;

    public ConfigHolder() {
        this.configSnapshot.value = this.values;
    }

    /** Starts the holder: its thread, the cached config, then a fetch of the remote config. */
    public void setup(Context context, DeviceStorage storage, Object settings, Object initCallback, Object configListener) {
        Handler h;
        synchronized (this) {
            this.context = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.storage = storage;
            this.settings = settings;
            this.initCallback = initCallback;
            this.configListener = configListener;
            this.debug = Logger.isEnabled();
            // a new start: not ready until its config is in place (waiters queued before it stay)
            this.generation++;
            this.initialized = false;
            if (settings instanceof settings.SettingsSource) {
                this.serverConfig.defaultHost = ((settings.SettingsSource) settings).reportUrl;
            }
            if (this.handler == null) {
                HandlerThread thread = new HandlerThread("ads-monitor-config");
                thread.start();
                this.handler = new Handler(thread.getLooper());
            }
            h = this.handler;
        }
        h.post(new Runnable() {
            @Override
            public void run() {
                JSONObject cached = null;
                try {
                    cached = ConfigHolder.this.storage != null ? ConfigHolder.this.storage.loadConfig() : null;
                } catch (Throwable t) {
                    Logger.logException(TAG, TAG, "cached config unreadable", t, null, false);
                }
                if (cached != null) {
                    applyNow(cached, false);   // in place at once; the listeners hear after the fetch
                    getState();
                }
                refresh(ConfigHolder.this.context, null, false);
            }
        });
    }

    /** True once a config (cached or fresh) is in place. */
    public boolean isReady() {
        synchronized (this) {
            return this.initialized;
        }
    }

    public synchronized boolean isEnabled() {   // the config's switch: on unless it says "enabled": false
        return !(values instanceof JSONObject) || ((JSONObject) values).optBoolean("enabled", true);
    }

    /**
     * The state reports compare: the config object in place. Reading it marks it seen ({@link #lastState}), so
     * {@code lastState != getState()} tells whether the config changed since the last look.
     */
    public Object getState() {
        synchronized (this) {
            this.lastState = this.values;
            return this.values;
        }
    }

    /**
     * Fetches the remote config on the holder's thread and applies it; on failure the config in place stays (an
     * empty one if there is none). The holder is then ready, and {@code callback} is told.
     */
    public void refresh(final Context context, final Object callback, final boolean force) {
        Handler h;
        final int gen;
        synchronized (this) {
            h = this.handler;
            gen = this.generation;
            if (context != null && this.context == null) {
                this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }
        }
        Runnable fetch = new Runnable() {
            @Override
            public void run() {
                synchronized (ConfigHolder.this) {
                    if (fetching && !force) {
                        return;
                    }
                    fetching = true;
                }
                JSONObject loaded;
                try {
                    loaded = load(force);
                } finally {
                    synchronized (ConfigHolder.this) {
                        fetching = false;
                    }
                }
                // the fresh config, else the one kept on the device (or an empty one): the holder is ready either way
                if (!isCurrent(gen)) {
                    return;
                }
                applyNow(loaded, true);
                if (callback != null) {
                    notifyListener(callback);
                }
            }
        };
        if (h != null) {
            h.post(fetch);
        } else {
            fetch.run();
        }
    }

    /**
     * Puts {@code json} in place as the config; with {@code notify} the holder turns ready and tells its listeners.
     * Runs on the holder's thread (posted there from any other), where the listeners are also registered.
     */
    public void apply(final JSONObject json, final boolean notify) {
        Handler h;
        final int gen;
        synchronized (this) {
            h = this.handler;
            gen = this.generation;
        }
        if (h != null && Looper.myLooper() != h.getLooper()) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(gen)) {
                        applyNow(json, notify);
                    }
                }
            });
            return;
        }
        applyNow(json, notify);
    }

    private synchronized boolean isCurrent(int gen) {
        return gen == this.generation;
    }

    private void applyNow(JSONObject json, boolean notify) {
        JSONObject value = json != null ? json : new JSONObject();
        synchronized (this) {
            this.values = value;
            this.disabledAdTypes = null;
            this.rules = parseRules(value.optJSONObject(this.rulesKey));
            if (value.has(this.debugKey)) {
                this.debug = value.optBoolean(this.debugKey, this.debug);
            }
        }
        synchronized (this.serverConfig) {
            JSONObject server = value.optJSONObject(this.serverKey);
            this.serverConfig.values = server != null ? server : value;
        }
        synchronized (this.configSnapshot) {
            this.configSnapshot.value = value;
            JSONObject mediation = value.optJSONObject(this.mediationKey);
            this.configSnapshot.settings = new MediationConfig(mediation != null ? mediation : value);
        }
        if (notify) {
            Logger.debug(TAG, "config applied");
            markReady();
        }
    }

    private void markReady() {
        Object single;
        List banners;
        synchronized (this) {
            this.initialized = true;
            single = this.singleListener;
            banners = new ArrayList(this.pendingBanners);
            this.pendingBanners.clear();
        }
        if (single != null) {
            notifyListener(single);
        }
        for (Object banner : banners) {
            notifyListener(banner);
        }
        for (Object listener : this.pendingListeners) {
            notifyListener(listener);
        }
        Object init;
        Object configured;
        synchronized (this) {
            init = this.initCallback;
            configured = this.configListener;
            this.initCallback = null;
        }
        if (init != null) {
            notifyListener(init);
        }
        if (configured != null) {
            notifyListener(configured);
        }
    }

    private static void notifyListener(Object listener) {
        try {
            if (listener instanceof InitListener) {   // ConfigCallback, Banner, InitCallback, ...
                ((InitListener) listener).onInitialized();
            } else if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        } catch (Throwable t) {
            StringUtils.logException(TAG, "config listener failed", t, true);
        }
    }

    /** Per-network rules: {@code {networkKey: rule}}; see {@link ConfigRule}. */
    public Map getRules() {
        synchronized (this) {
            return this.rules;
        }
    }

    private static Map parseRules(JSONObject json) {
        if (json == null) {
            return Collections.emptyMap();
        }
        Map map = new HashMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            map.put(name, ConfigRule.from(json.opt(name)));
        }
        return Collections.unmodifiableMap(map);
    }

    /** Milliseconds to wait before a network whose rule matched is reported as done. */
    public long getPostDelay() {
        JSONObject value;
        synchronized (this) {
            value = (JSONObject) this.values;
        }
        return Math.max(0L, value.optLong(this.postDelayKey, this.defaultPostDelay));
    }

    /** The ad-network settings section of the config (empty when absent). */
    public JSONObject getSettings() {
        JSONObject value;
        synchronized (this) {
            value = (JSONObject) this.values;
        }
        JSONObject section = value.optJSONObject(this.settingsKey);
        return section != null ? section : new JSONObject();
    }

    /** The key that tracked events are currently filed under. */
    public String getCurrentKey() {
        JSONObject value;
        synchronized (this) {
            value = (JSONObject) this.values;
        }
        return value.optString(this.currentKeyKey, "");
    }

    /** Loads the config through the library's config loader (network, then the device's copy, then empty). */
    private JSONObject load(boolean force) {
        AdQualityController controller = AdQualityController.getInstance();
        ConfigLoader loader = controller.configLoader;
        if (loader == null) {
            Object source;
            Context ctx;
            DeviceStorage store;
            synchronized (this) {
                source = this.settings;
                ctx = this.context;
                store = this.storage;
            }
            if (!(source instanceof settings.SettingsSource) || store == null) {
                JSONObject value;
                synchronized (this) {
                    value = (JSONObject) this.values;
                }
                return value;
            }
            loader = new ConfigLoader(ctx, store, ((settings.SettingsSource) source).configUrl);
        }
        try {
            return loader.load(AdQualityController.sessionInfo(controller), force);
        } catch (Throwable t) {
            Logger.logException(TAG, TAG, "config not loaded", t, null, false);
            return new JSONObject();
        }
    }
}
