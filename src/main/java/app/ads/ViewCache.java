package app.ads;

import java.lang.ref.Reference;

import org.json.JSONObject;

/*
 * Web-event binding of one creative on a bridge (CacheHolder.cache, by cacheKey): the creative's data,
 * the listener its page events go to, and a reference to what it is bound to (cleared on teardown).
 */
public final class ViewCache {
    public JSONObject data;
    public TeeWebListener listener;
    public Reference bindingRef;

    public ViewCache(JSONObject data) {
        this.data = data;
    }

    public final synchronized void update(JSONObject data) {
        if (data != null) {
            this.data = data;
        }
    }
}
