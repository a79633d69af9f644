/*
 * Holds a JSONObject. toString gives its JSON text, or "null" when the value is null.
 */
package app.ads;

import org.json.JSONObject;

/** A resolved object. */
public final class ObjectNode {
    public final JSONObject value;

    public ObjectNode(JSONObject value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
