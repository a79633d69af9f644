package app.ads;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Evaluates a path (keys and list indices) against a JSON root: an object gives an ObjectNode, a
 * string, number, boolean or null a ScalarNode, and a list the JSONArray itself.
 */
public final class ExpressionParser {
    public final Object root;

    public ExpressionParser(Object root) {
        this.root = root;
    }

    public Object evaluate(ArrayList<?> path) {
        Object current = root;
        for (Object step : path) {
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).opt(String.valueOf(step));
            } else if (current instanceof JSONArray && step instanceof Number) {
                current = ((JSONArray) current).opt(((Number) step).intValue());
            } else {
                fail("Cannot resolve " + step + " in " + path);
            }
        }
        if (current instanceof JSONObject) {
            return new ObjectNode((JSONObject) current);
        }
        if (current instanceof JSONArray) {
            return current;
        }
        return new ScalarNode(current == JSONObject.NULL ? null : current);
    }

    public void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
