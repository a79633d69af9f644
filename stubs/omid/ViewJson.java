// Stand-in for the OMID SDK's view-state JSON builder (renamed): x, y, width and height.
package omid;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewJson {
    private ViewJson() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers
        }
        return json;
    }
}
