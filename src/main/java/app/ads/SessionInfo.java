/*
 * Holds what the host gave at initialisation, together with the current install and session ids,
 * in mutable fields; toJson copies them into one JSON object while holding this instance's lock.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** What the host told the library at initialisation, sent along with the session data. */
public final class SessionInfo {
    public String appKey;
    public String appId;
    public String initializationSource;
    public boolean coppa;
    public String deviceIdType;
    public final Map metaData = new HashMap();
    public String metaDataValue;
    public boolean userIdGenerated;
    public String userId;
    /** Persistent install id ({@link IdProvider}). */
    public String installId;
    public String sessionId;

    public synchronized JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so null string fields are left out
            // of the result rather than written as JSON null.
            json.put("appKey", appKey);
            json.put("appId", appId);
            json.put("userId", userId);
            json.put("userIdGenerated", userIdGenerated);
            json.put("installId", installId);
            json.put("sessionId", sessionId);
            json.put("initializationSource", initializationSource);
            json.put("coppa", coppa);
            json.put("deviceIdType", deviceIdType);
            // metaData is added only when it has entries; a JSONException stops the filling early,
            // and the partial object is returned.
            if (!metaData.isEmpty()) {
                json.put("metaData", new JSONObject(metaData));
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
