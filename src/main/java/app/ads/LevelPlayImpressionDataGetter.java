package app.ads;

import app.core.InvocationContext;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

import java.util.ArrayList;

public final class LevelPlayImpressionDataGetter implements ValueExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext context) {
        return ((LevelPlayImpressionData) args.get(0)).getAllData();
    }
}
