package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads ad networks one at a time through the ad-network manager (ActionTask kind 12): {@link #loading} is set while a
 * load runs; the failure of one network is kept in {@link #errors} (network key → innermost cause).
 */
public final class SdkLoader {
    public final AdManager manager;
    public final AtomicBoolean loading = new AtomicBoolean();
    public final AppHelper helper;
    public final HashMap errors = new HashMap();

    public SdkLoader(AdManager manager) {
        this.manager = manager;
        this.helper = manager.helper;
    }

    public void updateLoading(boolean value) {
        loading.set(value);
    }

    /** Starts the hooks of {@code adapter} as network {@code key}; {@code listener} runs once they may start. */
    public void load(Context context, String placementKey, String key, NetworkAdapter adapter, BaseHandler listener) {
        loading.set(true);
        try {
            java.util.ArrayList adapters = new java.util.ArrayList();
            adapters.add(adapter);
            LinkedHashMap networks = new LinkedHashMap();
            networks.put(key, adapters);
            manager.applyConfigs(context, networks, listener instanceof TaskRunnable2 ? (TaskRunnable2) listener : null);
            if (listener != null && !(listener instanceof TaskRunnable2)) {
                MainThreadPoster.post(listener);
            }
        } finally {
            loading.set(false);
        }
    }
}
