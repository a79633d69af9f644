// Stand-in for the LevelPlay (Unity mediation) SDK class com.unity3d.mediation.impression.LevelPlayImpressionData: only the members this library calls.
package com.unity3d.mediation.impression;

import org.json.JSONObject;

public class LevelPlayImpressionData {
    public JSONObject allData;

    public JSONObject getAllData() {
        return allData;
    }
}
