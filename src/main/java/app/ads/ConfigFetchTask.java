/*
 * Decides how one configuration key is served. If the config holder has a rule for the key that
 * matches the owner's token, the task builds the JSON result locally through populate, stores it
 * in the owner's results map, and posts FetchCallback mode 0 to the main thread after the
 * configured delay. Otherwise it posts an SdkInitTask that carries the same context, app key and
 * formats, together with FetchCallback mode 1.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class ConfigFetchTask extends BaseHandler {
    public final String appKey;
    public final LinkedHashMap cache;
    public final TaskRunnable2 callback;
    public final String configKey;
    public final Context context;
    public final List adFormats;
    public final AdManager owner;

    public ConfigFetchTask(AdManager owner, String configKey, Context context, String appKey, List adFormats, LinkedHashMap cache, TaskRunnable2 callback) {
        this.owner = owner;
        this.configKey = configKey;
        this.context = context;
        this.appKey = appKey;
        this.adFormats = adFormats;
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ConfigHolder holder = AppContainer.configHolder();
        String key = this.configKey;
        AdManager registry = this.owner;
        String token = registry.token;
        ConfigRule rule = (ConfigRule) holder.getRules().get(key);
        // A missing rule and a non-matching token both take the SdkInitTask path below.
        if (rule != null && rule.matches(token)) {
            JSONObject jSONObject = new JSONObject();
            registry.populate(key, jSONObject);
            HashMap results;
            // Only the read of the results reference happens under the owner's lock; the put below
            // runs after the lock is released.
            synchronized (registry) {
                results = registry.results;
            }
            results.put(key, jSONObject);
            // The local path returns here, so the SDK path after it only runs when the rule check
            // fails.
            MainThreadPoster.postDelayed(new FetchCallback(this, 0), AppContainer.configHolder().getPostDelay());
            return;
        }
        MainThreadPoster.post(new SdkInitTask(registry, this.configKey, this.context, this.appKey, this.adFormats, new FetchCallback(this, 1)));
    }
}
