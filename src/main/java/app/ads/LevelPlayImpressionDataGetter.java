/*
 * Returns all impression data held by the LevelPlayImpressionData passed as the first argument,
 * cast without a type check.
 */
package app.ads;

import runtime.CallContext;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

import java.util.ArrayList;

public final class LevelPlayImpressionDataGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, CallContext context) {
        return ((LevelPlayImpressionData) args.get(0)).getAllData();
    }
}
