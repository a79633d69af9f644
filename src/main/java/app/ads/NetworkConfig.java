/*
 * Parses one network's JSON configuration into immutable fields: a normalized name, key and url, a
 * disabled flag, tracker strings, rule metadata, parameter configs and per-ad-unit ClickTracker
 * objects. Each optional array or object that is missing becomes an empty collection, so no field
 * is ever null. Ad units are built in JSONObject key order, and each ClickTracker receives the one
 * built before it. toString prints the ad units sorted with OrderComparator(1), separated by blank
 * lines.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkConfig {
    public final HashMap adUnits;
    public final boolean disabled;
    public final String key;
    public final String name;
    public final HashMap parameters;
    public final ArrayList rules;
    public final ArrayList trackers;
    public final String url;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * The json argument must not be null, because its opt methods are called directly; the name
     * and key are normalized before they are stored.
     */
    public NetworkConfig(String name, String key, JSONObject json) {
        this.key = StringNormalizer.normalize(key);
        this.name = StringNormalizer.normalize(name);
        this.url = StringNormalizer.normalize(json.optString(StringFog.decrypt("", "")));
        // optBoolean gives false when the entry is missing or not a boolean, so a network counts
        // as enabled unless the flag is set.
        this.disabled = json.optBoolean(StringFog.decrypt("", ""));
        JSONArray trackerArray = json.optJSONArray(StringFog.decrypt("", ""));
        HashMap adUnitMap = null;
        // A list is created only when the array exists; if it is missing, the empty list made just
        // below is used, so callers never see null.
        ArrayList trackerList = trackerArray != null ? new ArrayList() : null;
        if (trackerList != null) {
            for (int i = 0; i < trackerArray.length(); i++) {
                String normalized = StringNormalizer.normalize(trackerArray.optString(i));
                // Entries whose normalized form is null are dropped, so the tracker list can be
                // shorter than the JSON array, with order kept.
                if (normalized != null) {
                    trackerList.add(normalized);
                }
            }
        }
        if (trackerList == null) {
            trackerList = new ArrayList();
        }
        this.trackers = trackerList;
        JSONArray ruleArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList ruleList = ruleArray != null ? new ArrayList() : null;
        if (ruleList != null) {
            for (int i = 0; i < ruleArray.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to AdMetadata as is, so rules keep the array's length and order.
                ruleList.add(new AdMetadata(ruleArray.optJSONObject(i)));
            }
        }
        if (ruleList == null) {
            ruleList = new ArrayList();
        }
        this.rules = ruleList;
        JSONObject parameterObject = json.optJSONObject(StringFog.decrypt("", ""));
        HashMap map = parameterObject != null ? new HashMap() : null;
        if (map != null) {
            Iterator<String> keys = parameterObject.keys();
            while (keys.hasNext()) {
                String parameterKey = keys.next();
                // A parameter whose value is not a JSON object is stored as a ParameterConfig
                // built from null rather than being skipped.
                map.put(parameterKey, new ParameterConfig(parameterObject.optJSONObject(parameterKey)));
            }
        }
        if (map == null) {
            map = new HashMap();
        }
        this.parameters = map;
        // Each tracker is linked to the one created before it
        ClickTracker previous = null;
        JSONObject adUnitObject = json.optJSONObject(StringFog.decrypt("", ""));
        if (adUnitObject != null) {
            adUnitMap = new HashMap();
            Iterator<String> adUnitKeys = adUnitObject.keys();
            while (adUnitKeys.hasNext()) {
                String adUnitKey = adUnitKeys.next();
                // The chain follows the order of JSONObject.keys(), so the first key has a null
                // previous and each later tracker points to the one just before it.
                ClickTracker clickTracker = new ClickTracker(this, adUnitKey, adUnitObject.optJSONObject(adUnitKey), previous);
                previous = clickTracker;
                adUnitMap.put(adUnitKey, clickTracker);
            }
        }
        if (adUnitMap == null) {
            adUnitMap = new HashMap();
        }
        this.adUnits = adUnitMap;
    }

    @Override
    public final String toString() {
        // The sort works on a copy of the values, so adUnits itself is not reordered.
        ArrayList sorted = new ArrayList(this.adUnits.values());
        Collections.sort(sorted, new ordering.OrderComparator(1));
        StringBuilder builder = new StringBuilder();
        for (Object clickTracker : sorted) {
            builder.append(((ClickTracker) clickTracker).toString());
            builder.append("\n\n");
        }
        return builder.toString();
    }
}
