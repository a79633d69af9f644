// Stand-in for the LevelPlay (Unity mediation) SDK class com.unity3d.mediation.LevelPlay: only the members this library calls.
package com.unity3d.mediation;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LevelPlay {
    public static final List<LevelPlayImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();

    public static void addImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }
}
