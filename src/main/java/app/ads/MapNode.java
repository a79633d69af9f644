package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapNode extends ChainedHandler {
    public final HashMap entries;

    public MapNode(HashMap map) {
        HashMap entryMap = new HashMap();
        this.entries = entryMap;
        for (String str : (Set<String>) map.keySet()) {
            entryMap.put(StringNormalizer.normalize(str), (ChainedHandler) map.get(str));
        }
    }

    @Override // app.ads.ChainedHandler
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase clickHandlerBase) {
        JSONObject jSONObject = new JSONObject();
        for (String str : (Set<String>) this.entries.keySet()) {
            AdResponse response = ((ChainedHandler) this.entries.get(str)).resolve(scope, clickHandlerBase);
            try {
                jSONObject.put(str, response.value);
            } catch (JSONException e) {
                String message = StringUtils.buildWith("", "", str,
                        new StringBuilder()
                        .append(StringFog.decrypt("", ""))
                        .append(response.value));
                throw new ErrorHandler(clickHandlerBase, scope, message, e);
            }
        }
        return new AdResponse(jSONObject);
    }

    @Override // app.ads.ChainedHandler
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj)) {
            Map map = this.entries;
            Map map2 = ((MapNode) obj).entries;
            if (map != null) {
                return map.equals(map2);
            }
            if (map2 == null) {
                return true;
            }
        }
        return false;
    }

    @Override // app.ads.ChainedHandler
    public final int hashCode() {
        Map map = this.entries;
        if (map != null) {
            return map.hashCode();
        }
        return 0;
    }

    @Override // app.ads.ChainedHandler
    public final String toString() {
        HashMap map = this.entries;
        if (map.isEmpty()) {
            return StringFog.decrypt("", "");
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        boolean first = true;
        for (String str : (Set<String>) map.keySet()) {
            if (!first) {
                builder.append(StringFog.decrypt("", ""));
            }
            builder.append(StringFog.decrypt("", ""));
            builder.append(str);
            builder.append(StringFog.decrypt("", ""));
            builder.append(map.get(str));
            first = false;
        }
        return builder.append(StringFog.decrypt("", "")).toString();
    }
}
