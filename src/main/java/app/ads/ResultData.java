/*
 * Holds one integrity result in public mutable fields (score, severe and warning codes, all codes,
 * errors, per-source details), and toJson turns it into a JSON object under the keys score,
 * severe, warnings, codes, errors and details.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Integrity result: score, severe and warning codes, all codes, errors and per-source details.
 */
public final class ResultData {
    public int score;
    public List severeCodes = new ArrayList();
    public List warningCodes = new ArrayList();
    public List codes = new ArrayList();
    public List errors = new ArrayList();
    public Map details = new HashMap();

    public ResultData() {
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException from any put is swallowed, so the object returned then holds only the
        // keys written before it.
        try {
            json.put("score", score);
            json.put("severe", new JSONArray(severeCodes));
            json.put("warnings", new JSONArray(warningCodes));
            json.put("codes", new JSONArray(codes));
            json.put("errors", new JSONArray(errors));
            json.put("details", new JSONObject(details));
        } catch (JSONException ignored) {
        }
        return json;
    }
}
