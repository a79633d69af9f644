// Stand-in for the LevelPlay (Unity mediation) SDK interface com.unity3d.mediation.impression.LevelPlayImpressionDataListener: only the members this library calls.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(LevelPlayImpressionData impressionData);
}
