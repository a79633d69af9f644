/*
 * Maps the name at index 0 to WebRequestEvent.COMPLETE or FAILED, returning null for any other
 * name.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.request.WebRequestEvent;

import java.util.ArrayList;

import runtime.CallContext;

public final class WebRequestEventFunction implements ValueExtractor {
    @Override
    public final Object extract(final ArrayList list, CallContext environment) {
        int index = 0;
        String name = (String) list.get(0);
        int hashCode = name.hashCode();
        // The hash narrows the candidate and equals confirms it. A match with hash 183181625 keeps
        // index 0 for COMPLETE, a match with 2066319421 sets 1 for FAILED, and anything else sets
        // -1.
        if (hashCode != 183181625) {
            if (hashCode == 2066319421 && name.equals(StringFog.decrypt("", ""))) {
                index = 1;
            } else {
                index = -1;
            }
        } else if (!name.equals(StringFog.decrypt("", ""))) {
            index = -1;
        }
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return WebRequestEvent.FAILED;
        }
        return WebRequestEvent.COMPLETE;
    }
}
