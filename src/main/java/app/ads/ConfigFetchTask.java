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
    public final String networkName;
    public final Context context;
    public final List adapters;
    public final AdManager owner;

    public ConfigFetchTask(AdManager owner, String networkName, Context context, String appKey, List adapters, LinkedHashMap cache, TaskRunnable2 callback) {
        this.owner = owner;
        this.networkName = networkName;
        this.context = context;
        this.appKey = appKey;
        this.adapters = adapters;
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ConfigHolder holder = AppContainer.configHolder();
        String key = this.networkName;
        AdManager manager = this.owner;
        String token = manager.token;
        ConfigRule rule = (ConfigRule) holder.getRules().get(key);
        if (rule != null && rule.matches(token)) {
            JSONObject data = new JSONObject();
            manager.populate(key, data);
            HashMap results;
            synchronized (manager) {
                results = manager.results;
            }
            results.put(key, data);
            MainThreadPoster.postDelayed(new FetchCallback(this, 0), AppContainer.configHolder().getPostDelay());
            return;
        }
        MainThreadPoster.post(new SdkInitTask(manager, this.networkName, this.context, this.appKey, this.adapters, new FetchCallback(this, 1)));
    }
}
