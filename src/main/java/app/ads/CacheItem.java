package app.ads;

import org.json.JSONObject;

/** A click binding of a rule payload: its data, the listener its clicks go to and the task that filters them. */
public final class CacheItem {
    public JSONObject data;
    public Object listener;
    public Object filter;

    public CacheItem(Object data, Object listener, Object filter) {
        this.data = data instanceof JSONObject ? (JSONObject) data : null;
        this.listener = listener;
        this.filter = filter;
    }
}
