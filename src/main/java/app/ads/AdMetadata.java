/*
 * Builds one ad's description from a JSON object. String fields are read with optString and passed
 * through StringNormalizer.normalize. The type is parsed from a numeric string into
 * ISAdQualityAdType, extras keeps the nested JSONObject, and trackers becomes a list through
 * JsonUtils.toList. Only type can change after construction.
 */
package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMetadata {
    public final String name;
    /**
     * Not final, unlike the other fields; it starts as UNKNOWN and stays so when the JSON gives no
     * type.
     */
    public ISAdQualityAdType type;
    public final JSONObject extras;
    public final ArrayList trackers;
    public final String url;
    public final String clickUrl;

    static {
        // Each result is discarded, so the block only runs decrypt once when the class loads.
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdMetadata(JSONObject json) {
        this.type = ISAdQualityAdType.UNKNOWN;
        // optString never returns null, so normalize always receives a string even when the key is
        // absent.
        this.name = StringNormalizer.normalize(json.optString(StringFog.decrypt("", "")));
        String normalizedType = StringNormalizer.normalize(json.optString(StringFog.decrypt("", "")));
        if (!TextUtils.isEmpty(normalizedType)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric string, and that
            // exception leaves the constructor; a numeric string is mapped through fromInt.
            this.type = ISAdQualityAdType.fromInt(Integer.parseInt(normalizedType));
        }

        // optJSONObject returns null when the key is missing or not an object, so extras may be
        // null.
        this.extras = json.optJSONObject(StringFog.decrypt("", ""));
        String trackersKey = StringFog.decrypt("", "");
        ArrayList emptyList = new ArrayList<>();
        String tag = JsonUtils.TAG;
        JSONArray trackersArray = json.optJSONArray(trackersKey);
        // a missing array yields an empty list
        this.trackers = trackersArray != null ? JsonUtils.toList(trackersArray) : emptyList;
        this.url = StringNormalizer.normalize(json.optString(StringFog.decrypt("", "")));
        this.clickUrl = StringNormalizer.normalize(json.optString(StringFog.decrypt("", "")));
    }
}
