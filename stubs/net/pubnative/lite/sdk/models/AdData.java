// Stand-in for the HyBid (Verve) SDK class net.pubnative.lite.sdk.models.AdData: only the members this library calls.
package net.pubnative.lite.sdk.models;

import java.util.HashMap;
import java.util.Map;

public class AdData {
    public final Map<String, String> stringFields = new HashMap<>();

    public String getStringField(String field) {
        return stringFields.get(field);
    }
}
