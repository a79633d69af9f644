/*
 * Issues requests for tracking events and serves the values they store in an encrypted `AppHelper`
 * store. The constructor posts a config callback to the shared holder's handler. `requestAd` may
 * rewrite a keyed event with the current key, then runs a `RequestTask` in the background unless
 * config flags and an existing cached value suppress it. `getCachedAd` answers from the store at
 * once. When config is not yet initialized, it queues a `TaskRunnable` in `pending` instead of
 * requesting.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class AdRequestManager {
    public final String appKey;
    public static final String LOG_TAG;
    public final ReportSender callback;
    public final AppHelper store;
    /**
     * Holds tasks from `getCachedAd` calls made before config was initialized. It is only added to
     * while holding this object's lock.
     */
    public final ArrayList pending = new ArrayList<>();

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        LOG_TAG = StringFog.decrypt("", "");
    }

    public AdRequestManager(Context context, ReportSender adListener, String appKey) {
        this.store = new AppHelper(context, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        this.callback = adListener;
        this.appKey = appKey;
        ConfigHolder instance = AppContainer.configHolder();
        ConfigCallback onConfig = new ConfigCallback(this, 1);
        Handler handler = instance.handler;
        // With no handler on the holder, the config callback is never posted.
        if (handler != null) {
            handler.post(new ActionTask(10, instance, onConfig));
        }
    }

    public final void requestAd(TrackingEvent tracking, AdResultCallback adResultCallback) {
        TrackingEvent resolved;
        // Only a `KeyedEvent` is rewritten, and only when the config has the checked entry and the
        // current key differs from the event's category.
        if (tracking instanceof KeyedEvent) {
            ConfigHolder holder = AppContainer.configHolder();
            JSONObject config;
            synchronized (holder) {
                config = (JSONObject) holder.values;
            }
            if (config.has(StringFog.decrypt("", ""))) {
                String currentKey = holder.getCurrentKey();
                if (!currentKey.equals(tracking.category)) {
                    resolved = ((KeyedEvent) tracking).withKey(currentKey);
                } else {
                    resolved = tracking;
                }
            } else {
                resolved = tracking;
            }
        } else {
            resolved = tracking;
        }

        String description = resolved.describe();
        StringBuilder builder = new StringBuilder();
        String key;
        synchronized (this) {
            key = this.appKey;
        }

        // The request key combines the app key, read under this object's lock, with the resolved
        // event's description. The cache key is that description with one substring replaced.
        String requestKey = StringUtils.buildWith("", "", description, builder.append(key));
        String cacheKey = resolved.describe().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        ConfigHolder configHolder = AppContainer.configHolder();
        JSONObject config;
        synchronized (configHolder) {
            config = (JSONObject) configHolder.values;
        }
        // Both config flags default to true when absent. The request runs when the first flag is
        // true and either the second flag is true or nothing is stored under the cache key. So
        // with the second flag false, an existing cached value skips the request.
        if (config.optBoolean(StringFog.decrypt("", ""), true)) {
            ConfigHolder refreshedHolder = AppContainer.configHolder();
            JSONObject refreshedConfig;
            synchronized (refreshedHolder) {
                refreshedConfig = (JSONObject) refreshedHolder.values;
            }
            if (refreshedConfig.optBoolean(StringFog.decrypt("", ""), true) || this.store.readDecrypted(cacheKey) == null) {
                RequestTask task = new RequestTask(this, requestKey, tracking, cacheKey, adResultCallback, 4);
                String tag = Constants.TAG;

                try {
                    BackgroundRunner.execute(task);
                    return;
                } catch (Throwable e) {
                    StringUtils.logException(Constants.TAG, StringFog.decrypt("", ""), e, false);
                    return;
                }
            }
        }

    }

    public final String getCachedAd(TrackingEvent event, AdResultCallback adResultCallback) {
        // Returns null unless both name and category are non-empty.
        if (!TextUtils.isEmpty(event.name) && !TextUtils.isEmpty(event.category)) {
            String key = event.describe().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            boolean ready;
            synchronized (this) {
                ConfigHolder holder = AppContainer.configHolder();
                boolean initialized;
                synchronized (holder) {
                    initialized = holder.initialized;
                }

                // The initialized check and the queueing happen under this object's lock, together
                // with any other work done under that lock.
                if (!initialized) {
                    this.pending.add(new TaskRunnable(this, event, adResultCallback, 15));
                    ready = false;
                } else {
                    ready = true;
                }
            }

            if (ready) {
                this.requestAd(event, adResultCallback);
            }

            // The stored value is read right away. A request started by this call runs in the
            // background, so the return reflects earlier stored data.
            return this.store.readDecrypted(key);
        }
        return null;
    }
}
