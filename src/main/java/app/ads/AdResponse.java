package app.ads;

/**
 * The result of evaluating a hook-script node: a value plus the control-flow flags that statements hand upwards.
 * {@code fromCache} marks a return, {@code success} a break and {@code failure} a continue.
 */
public class AdResponse {
    public Object value;
    public boolean success;
    public boolean failure;
    public boolean fromCache;

    public AdResponse(Object value) {
        this.value = value;
    }

    /** Script truth: null, false, zero and the empty string are false; anything else is true. */
    public boolean isTruthy() {
        Object v = this.value;
        if (v == null || org.json.JSONObject.NULL.equals(v)) {
            return false;
        }
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue() != 0;
        }
        if (v instanceof String) {
            return !((String) v).isEmpty();
        }
        return true;
    }

    /** The value as a number: numbers as they are, booleans as 1/0, null as 0, numeric strings parsed. */
    public Number toNumber() {
        Object v = this.value;
        if (v instanceof Number) {
            return (Number) v;
        }
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1 : 0;
        }
        if (v instanceof Character) {
            return (int) (Character) v;
        }
        String text = String.valueOf(v).trim();
        try {
            long l = Long.parseLong(text);
            return l == (int) l ? (Number) (int) l : (Number) l;
        } catch (NumberFormatException e) {
            return Double.parseDouble(text);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
