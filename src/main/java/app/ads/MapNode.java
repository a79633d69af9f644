/*
 * Resolves a map of named child handlers into one JSONObject. The constructor copies the given map
 * with every key normalized, and handleRequest resolves each child in the same Scope, placing its
 * value under that key. A JSONException while adding a value is turned into an ErrorHandler
 * carrying the handler, the scope and a message naming the key and value. equals, hashCode and
 * toString are based on the normalized entries.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapNode extends ChainedHandler {
    public final HashMap entries;

    /**
     * Keys are normalized on the way in, so two keys that normalize to the same string keep only
     * one child, whichever the source HashMap iterates last.
     */
    public MapNode(HashMap map) {
        HashMap entryMap = new HashMap();
        this.entries = entryMap;
        for (String key : (Set<String>) map.keySet()) {
            entryMap.put(StringNormalizer.normalize(key), (ChainedHandler) map.get(key));
        }
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        JSONObject json = new JSONObject();
        for (String key : (Set<String>) this.entries.keySet()) {
            // Children are resolved in HashMap iteration order, so that order decides which side
            // effects run first, and it is not defined.
            AdResponse response = ((ChainedHandler) this.entries.get(key)).resolve(scope, handler);
            try {
                json.put(key, response.value);
            } catch (JSONException e) {
                String message = StringUtils.buildWith("", "", key,
                        new StringBuilder()
                        .append(StringFog.decrypt("", ""))
                        .append(response.value));
                throw new ErrorHandler(handler, scope, message, e);
            }
        }
        return new AdResponse(json);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast to MapNode happens only after super.equals has accepted obj.
        if (super.equals(obj)) {
            Map entries = this.entries;
            Map otherEntries = ((MapNode) obj).entries;
            if (entries != null) {
                return entries.equals(otherEntries);
            }
            if (otherEntries == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal entry maps give equal hash codes, which keeps hashCode consistent with equals.
        Map map = this.entries;
        if (map != null) {
            return map.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        HashMap map = this.entries;
        // An empty map returns a fixed string, so no opening or closing text is added around zero
        // entries.
        if (map.isEmpty()) {
            return StringFog.decrypt("", "");
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        boolean first = true;
        for (String key : (Set<String>) map.keySet()) {
            // The separator goes before every entry except the first, so n entries get n minus 1
            // separators.
            if (!first) {
                builder.append(StringFog.decrypt("", ""));
            }
            builder.append(StringFog.decrypt("", ""));
            builder.append(key);
            builder.append(StringFog.decrypt("", ""));
            builder.append(map.get(key));
            first = false;
        }
        return builder.append(StringFog.decrypt("", "")).toString();
    }
}
