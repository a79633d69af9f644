package app.ads;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Fetches the remote config JSON from the backend ({@code GET <configUrl>?appKey=..&sdkVersion=..&userId=..}),
 * keeps the last good one in {@link DeviceStorage} and falls back to it (or to an empty config) when offline.
 */
public final class ConfigLoader {
    private static final String TAG = "ConfigLoader";

    public interface Listener {
        /** Called on the loader's thread with the config to apply; {@code fromNetwork} is false for a fallback. */
        void onConfig(JSONObject config, boolean fromNetwork);
    }

    public final Context context;
    public final DeviceStorage storage;
    public final String url;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private JSONObject lastConfig;

    public ConfigLoader(Context context, DeviceStorage storage, String url) {
        this.context = context;
        this.storage = storage;
        this.url = url;
    }

    public synchronized JSONObject getLastConfig() {
        return lastConfig;
    }

    /** Loads the config in the background and hands it to {@code listener}. */
    public void fetch(final SessionInfo info, final boolean force, final Listener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject config = load(info, force);
                if (listener != null) {
                    listener.onConfig(config, fromNetwork());
                }
            }
        });
    }

    private boolean lastFromNetwork;

    public synchronized boolean fromNetwork() {
        return lastFromNetwork;
    }

    /**
     * Synchronous load: network first, then the stored config, then an empty one. {@code force} also drops the stored
     * config when the network fails.
     */
    public JSONObject load(SessionInfo info, boolean force) {
        JSONObject config = null;
        boolean network = false;
        try {
            String request = requestUrl(info);
            HttpTransport.Response response = HttpTransport.get(request);
            if (response.isSuccess()) {
                config = new JSONObject(response.body.length() == 0 ? "{}" : response.body);
                storage.saveConfig(config);
                network = true;
                Logger.debug(TAG, "config loaded from " + url);
            } else {
                Logger.warn(TAG, "config request failed: HTTP " + response.code);
            }
        } catch (Throwable t) {
            Logger.warn(TAG, "config request failed: " + t);
        }
        if (config == null) {
            JSONObject stored = force ? null : storage.loadConfig();
            config = stored != null ? stored : new JSONObject();
        }
        synchronized (this) {
            lastConfig = config;
            lastFromNetwork = network;
        }
        return config;
    }

    String requestUrl(SessionInfo info) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (info != null) {
            String key = info.appKey != null ? info.appKey : info.appId;
            if (key != null) {
                builder.appendQueryParameter("appKey", key);
            }
            if (info.userId != null) {
                builder.appendQueryParameter("userId", info.userId);
            }
        }
        builder.appendQueryParameter("sdkVersion", com.ironsource.adqualitysdk.sdk.IronSourceAdQuality.getSDKVersion());
        return builder.build().toString();
    }
}
