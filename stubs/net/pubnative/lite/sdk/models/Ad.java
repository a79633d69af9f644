// Stand-in for the HyBid (Verve) SDK class net.pubnative.lite.sdk.models.Ad: only the members this library calls.
package net.pubnative.lite.sdk.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class Ad {
    public String vast;

    public String getVast() {
        return vast;
    }

    public final Map<String, List> beacons = new HashMap<>();
    public JSONObject json;

    public List getBeacons(String type) {
        return beacons.get(type);
    }

    public JSONObject toJson() throws Exception {
        if (json == null) {
            throw new Exception("no json");
        }
        return json;
    }
}
