/*
 * Reads a descriptor's stored events, decrypts each one and parses it into a CachedEvent, then
 * posts the list as ActionTask 5 to the main thread. The store key is the descriptor name joined
 * to a fixed suffix, built the same way TaskRunnable mode 2 builds it when it writes events. After
 * the base handling, onError posts a TaskRunnable2 in mode 0 instead of a result.
 */
package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import common.StringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public final class CacheLoadTask extends BaseHandler {
    public final Descriptor request;
    public final int mode;
    public final LoadCallback callback;

    public CacheLoadTask(Descriptor request, int mode, LoadCallback callback) {
        this.request = request;
        this.mode = mode;
        this.callback = callback;
    }

    /*
     * Loads the cached events.
     */
    @Override
    public final void execute() {
        ArrayList events = new ArrayList<>();
        Descriptor request = this.request;
        AppHelper store = request.store;
        String suffix = StringFog.decrypt("", "");
        StringBuilder builder = new StringBuilder();
        String storeKey = StringHelper.concat(request.name, suffix, builder);
        int mode = this.mode;
        EncryptedStore db = (EncryptedStore) store.data;
        db.getClass();
        HashMap map;
        try {
            // The query uses the mode and the key. Values that are null, empty or fail to decrypt
            // are dropped one at a time, but any other failure discards the whole map.
            HashMap stored = ((KeyValueTable) db.table).query(mode, storeKey);
            map = new HashMap<>();
            for (String key : (Set<String>) stored.keySet()) {
                String message = (String) stored.get(key);
                if (message != null && !TextUtils.isEmpty(message)) {
                    try {
                        map.put(key, ((Encryptor) db.cipher).decrypt(message));
                    } catch (CryptoException ignored) {}
                }
            }
        } catch (Throwable e) {
            map = null;
        }
        // A null map is treated as an empty list, so a failed query still posts an empty result
        // rather than nothing.
        for (String message : map != null ? (Collection<String>) map.values() : new ArrayList<String>()) {
            try {
                JSONObject msg = new JSONObject(message);
                JSONObject dataJSON = msg.getJSONObject(StringFog.decrypt("", ""));
                // optString gives an empty string when the id is absent, so such an event still
                // loads.
                String campaignId = msg.optString(StringFog.decrypt("", ""));
                events.add(new CachedEvent(campaignId, dataJSON));
            } catch (Exception e) {
                Logger.logException(Descriptor.describe(request), StringFog.decrypt("", ""),
                        com.google.android.gms.internal.measurement.a_2.f("",
                        "", message), null, null, true);
            }
        }

        // Finally dispatch result to the main thread
        MainThreadPoster.post(new ActionTask(5, this, events));
    }

    // Report the failure to the error handler
    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        MainThreadPoster.post(new TaskRunnable2(this, 0));
    }
}
