package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import settings.SettingsSource;
import tracking.ReportSession;

/**
 * The backend reporter. {@link #track} turns a named event into a report and runs it through ActionTask kind 17
 * (filter, truncate, store offline copy), whose {@link #apply} hands it to ActionTask kind 16 (build URL, HTTP POST
 * through {@link ReportSender}). The events kept in the offline cache by earlier starts are read back and sent again
 * ({@link #onLoaded}).
 */
public final class Reporter implements LoadCallback {
    public static final String TAG = "Reporter";
    /** Event fields set by {@link #track}. */
    public static final String NAME_KEY = "name";

    /** Cleans event JSON before it is stored or sent. */
    public static final class Filter {
        /** Drops null values and numbers JSON cannot carry (NaN, infinities), at every depth. */
        public void sanitize(JSONObject json) {
            if (json == null) {
                return;
            }
            List<String> drop = new ArrayList<>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = json.opt(key);
                if (value == null || value == JSONObject.NULL) {
                    drop.add(key);
                } else if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
                    drop.add(key);
                } else if (value instanceof JSONObject) {
                    sanitize((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++) {
                        Object item = array.opt(i);
                        if (item instanceof JSONObject) {
                            sanitize((JSONObject) item);
                        }
                    }
                }
            }
            for (String key : drop) {
                json.remove(key);
            }
        }
    }

    /** Facts about the device the reports come from. */
    public static final class Environment {
        public final DeviceInfoCollector deviceInfo;

        Environment(DeviceInfoCollector deviceInfo) {
            this.deviceInfo = deviceInfo;
        }
    }

    public final Context context;
    public final HostInfo hostInfo;
    public final Filter filter = new Filter();
    public final ReportSender sender = new ReportSender();
    public final Environment environment;
    /** Offline copy of queued events (ActionTask 17 stores, ActionTask 3 deletes); null when no store could be opened. */
    public final Descriptor store;
    public final ReportSession session;
    public final String name;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Reporter(Context context, String baseUrl, String name) {
        this.context = context;
        this.hostInfo = new HostInfo(baseUrl);
        this.name = name != null ? name : "";
        DeviceSettings deviceSettings = new DeviceSettings(AdQualityController.sessionInfo(AdQualityController.getInstance()), context);
        this.environment = new Environment(new DeviceInfoCollector(context, deviceSettings, System.currentTimeMillis()));
        Descriptor opened = null;
        try {
            AppHelper helper = new AppHelper(context, context.getDatabasePath("aq_events.db").getPath(), "aq_events");
            opened = new Descriptor(helper, "events" + this.name, TAG);
        } catch (Throwable t) {
            Logger.warn(TAG, "event store unavailable: " + t);
        }
        this.store = opened;
        this.session = new ReportSession(this, null);
        sender.watchConnectivity(context);
        if (opened != null) {   // on the store's thread, before this start's own events are written
            AppHelper.getMainHandler().post(new CacheLoadTask(opened, 0, this));
        }
    }

    /** The settings the report path, field filters and size limits are read from. */
    public SettingsSource getSettings() {
        return AdQualityController.getInstance().settings;
    }

    /**
     * Reports the event {@code name} with {@code data}. {@code extra} (a JSONObject) is merged into the event;
     * {@code done} (a Runnable) runs once the event was queued.
     */
    public void track(String name, JSONObject data, Object extra, Object done) {
        JSONObject event = new JSONObject();
        try {
            event.put(NAME_KEY, name);
            event.put("data", data != null ? data : new JSONObject());
            event.put("ts", System.currentTimeMillis());
            AdQualityController controller = AdQualityController.getInstance();
            event.put("session", AdQualityController.sessionInfo(controller).toJson());
            if (extra instanceof JSONObject) {
                JsonUtils.merge(event, (JSONObject) extra, false);
            }
        } catch (Exception e) {
            Logger.warn(TAG, "cannot build event " + name + ": " + e);
        }
        ClientRegistry registry = new ClientRegistry(23, null, null, false);
        registry.client = this;
        registry.report = new ReportCore(null);
        registry.action = done instanceof ActionTask ? done : null;
        ActionTask accept = new ActionTask(17, new ConfigTask(registry), event);
        executor.execute(accept);
        if (done instanceof Runnable && !(done instanceof ActionTask)) {
            executor.execute((Runnable) done);
        }
    }

    /** Sends the events read back from the offline cache; each one sent is deleted there (ListFilter 10). */
    @Override
    public void onLoaded(ArrayList events) {
        for (Object event : events) {
            apply(event);
        }
    }

    /** Sends an accepted event, or the offline-cache entry that holds it (ActionTask kind 16), on the reporter's thread. */
    public void apply(Object json) {
        if (json == null) {
            return;
        }
        executor.execute(new ActionTask(16, new ReportRequest(session), json));
    }
}
