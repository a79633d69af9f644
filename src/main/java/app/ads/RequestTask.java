/*
 * Runs on whatever thread executes this handler. It reads connectivity from the receiver held by
 * the manager's callback and, when the device is online or no receiver exists, does a blocking
 * HTTP GET. A successful body is written to the manager's store before the callback hears of it; a
 * non-success code or any exception inside the try reaches the callback only through onFailure.
 */
package app.ads;

import java.net.URLEncoder;

import settings.SettingsSource;

/**
 * Requests the server data of one tracked event: while the device is offline it waits for connectivity (a
 * {@link DeferredTask} that repeats the request); otherwise it fetches the data, keeps it encrypted under the cache
 * key and tells the callback.
 */
public final class RequestTask extends BaseHandler {
    public final Object manager;
    public final String requestKey;
    public final TrackingEvent event;
    public final String cacheKey;
    public final AdResultCallback callback;
    public final int mode;

    public RequestTask(AdRequestManager manager, String requestKey, TrackingEvent event, String cacheKey,
            AdResultCallback callback, int mode) {
        this.manager = manager;
        this.requestKey = requestKey;
        this.event = event;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void execute() {
        AdRequestManager requests = (AdRequestManager) manager;
        // No receiver means connectivity is not watched, and the request is sent at once.
        NetworkReceiver receiver = requests.callback != null ? requests.callback.receiver : null;
        if (receiver != null) {
            boolean online;
            synchronized (receiver) {
                online = receiver.connected;
            }
            if (!online) {
                // The retry is added to the receiver's listeners under its lock, and this run ends
                // without fetching anything.
                DeferredTask retry = new DeferredTask(this, event, callback, 1);
                synchronized (receiver) {
                    receiver.listeners.add(retry);
                }
                return;
            }
        }
        try {
            // The key is form-encoded, so a key like "a b&c" becomes a+b%26c in the query.
            HttpTransport.Response response = HttpTransport.get(SettingsSource.getBaseUrl() + "/ad-data?key="
                    + URLEncoder.encode(requestKey, "UTF-8"));
            if (response.isSuccess()) {
                requests.store.writeEncrypted(cacheKey, response.body);
                if (callback != null) {
                    callback.onResult(response.body);
                }
            } else if (callback != null) {
                // A non-success code stores nothing, so any copy already cached under the same key
                // stays as it was.
                callback.onFailure("HTTP " + response.code);
            }
        } catch (Exception e) {
            Logger.error(AdRequestManager.LOG_TAG, "request failed: " + e);
            if (callback != null) {
                callback.onFailure(String.valueOf(e));
            }
        }
    }
}
