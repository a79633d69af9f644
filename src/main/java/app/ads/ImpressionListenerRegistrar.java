/*
 * Registers the impression data listener at list index 0 through LevelPlay's static
 * addImpressionDataListener and returns null as there is no result.
 */
package app.ads;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

import runtime.CallContext;

public final class ImpressionListenerRegistrar implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        LevelPlay.addImpressionDataListener((LevelPlayImpressionDataListener) list.get(0));
        return null;
    }
}
