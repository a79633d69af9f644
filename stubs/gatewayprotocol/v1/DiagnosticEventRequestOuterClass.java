// Stand-in for the Unity Ads SDK (gateway protocol) class gatewayprotocol.v1.DiagnosticEventRequestOuterClass: only the members this library calls.
package gatewayprotocol.v1;

import java.util.HashMap;
import java.util.Map;

public class DiagnosticEventRequestOuterClass {
    public static class DiagnosticEvent {
        public String placementId;
        public final Map<String, String> stringTags = new HashMap<>();

        public String getPlacementId() {
            return placementId;
        }

        public Map<String, String> getStringTagsMap() {
            return stringTags;
        }
    }
}
