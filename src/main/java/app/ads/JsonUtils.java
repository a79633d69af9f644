/*
 * Helpers that copy, merge and shrink org.json trees. truncateStrings and truncateValues recurse
 * into each other: objects are walked key by key in truncateValues and arrays element by element
 * in truncateStrings. Each string longer than the limit is replaced by a result built from its
 * prefix. buildStats, copyJson and truncateValues catch JSONException themselves, either logging
 * it or returning an empty object, so callers never receive it.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final String TAG = StringFog.decrypt("", "");

    /**
     * Returns a replacement value only for a String. A String that fits comes back unchanged, and
     * one that is too long is rebuilt from its first maxLength characters; for example, maxLength
     * 3 with "abcdef" builds from "abc". Objects and arrays are modified in place, and for them
     * and any other value the method returns null.
     */
    public static String truncateStrings(int maxLength, Object value) throws JSONException {
        if (value instanceof JSONObject) {
            truncateValues((JSONObject) value, maxLength, null);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int index = 0; index < array.length(); index++) {
                String truncated = truncateStrings(maxLength, array.opt(index));
                // Null means the element was not a string, so that array slot is left as it is.
                if (truncated != null) {
                    array.put(index, truncated);
                }
            }
        } else if (value instanceof String) {
            String str = (String) value;
            return str.length() > maxLength ? StringUtils.build("", "", new StringBuilder().append(str.substring(0, maxLength))) : str;
        }
        return null;
    }

    /**
     * Elements for which opt returns null are skipped, so the list can be shorter than the array.
     */
    public static ArrayList toList(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Any negative j writes -1 under all four keys; for example, j = -1 discards i, i2 and j2,
     * while j = 0 keeps all four values.
     */
    public static JSONObject buildStats(int i, int i2, long j, long j2) {
        JSONObject json = new JSONObject();
        try {
            if (j > -1) {
                json.put(StringFog.decrypt("", ""), i);
                json.put(StringFog.decrypt("", ""), i2);
                json.put(StringFog.decrypt("", ""), j);
                json.put(StringFog.decrypt("", ""), j2);
            } else {
                json.put(StringFog.decrypt("", ""), -1);
                json.put(StringFog.decrypt("", ""), -1);
                json.put(StringFog.decrypt("", ""), -1);
                json.put(StringFog.decrypt("", ""), -1);
            }
        } catch (JSONException e) {
            Logger.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return json;
    }

    /**
     * Makes a deep copy by serialising and reparsing, so the copy shares no nested objects with
     * source. A null source or a parse failure yields an empty object, and stripKey removes
     * ConfigKeys.STRIPPED_KEY from the copy only.
     */
    public static JSONObject copyJson(JSONObject source, boolean stripKey) {
        if (source != null) {
            try {
                JSONObject copy = new JSONObject(source.toString());
                if (stripKey) {
                    copy.remove(ConfigKeys.STRIPPED_KEY);
                }
                return copy;
            } catch (JSONException e) {
            }
        }
        return new JSONObject();
    }

    /**
     * Keys listed in excludedKeys are left untouched, and a null list excludes none.
     */
    public static void truncateValues(JSONObject json, int maxLength, List excludedKeys) {
        try {
            JSONArray names = json.names();
            if (names != null) {
                for (int index = 0; index < names.length(); index++) {
                    String key = names.optString(index);
                    if (excludedKeys == null || !excludedKeys.contains(key)) {
                        String truncated = truncateStrings(maxLength, json.opt(key));
                        if (truncated != null) {
                            // An empty result is stored as null, and JSONObject.put with a null
                            // value removes the key altogether.
                            if (truncated.equals("")) {
                                truncated = null;
                            }
                            json.put(key, truncated);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Logger.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    /**
     * Copies every top-level key of source into target and overwrites keys that already exist;
     * values are shared, not copied. The method does nothing if either object is null, and a
     * failed put skips only that key.
     */
    public static void merge(JSONObject target, JSONObject source, boolean stripKey) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            try {
                target.put(next, source.opt(next));
            } catch (JSONException e) {
            }
        }
        if (stripKey) {
            target.remove(ConfigKeys.STRIPPED_KEY);
        }
    }
}
