/*
 * Resolves both operands, maps JSON null to plain null, then picks a comparison by the operand
 * types and lets the subclass turn its outcome into a boolean.
 */
package app.ads;

import org.json.JSONObject;

/**
 * A comparison. Numbers compare by value, strings by their text, anything else by reference; {@code kind} 1 is an
 * equality (any operands), 0 an ordering (numbers or strings only). Subclasses say which outcomes are true.
 */
public abstract class BinaryOperation extends PairKey {
    public final int kind;

    public BinaryOperation(ChainedHandler first, ChainedHandler second, int kind) {
        super(first, second);
        this.kind = kind;
    }

    public abstract String getOperator();

    public abstract boolean testComparison(int result);

    public abstract boolean testReferences(Object first, Object second);

    public abstract boolean testStrings(String first, String second);

    @Override
    public final String describe() {
        return getOperator();
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        Object a = this.first.resolve(scope, handler).value;
        Object b = this.second.resolve(scope, handler).value;
        // Turning JSONObject.NULL into null lets a JSON null and a script null reach
        // testReferences as the same value.
        a = JSONObject.NULL.equals(a) ? null : a;
        b = JSONObject.NULL.equals(b) ? null : b;
        boolean result;
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            // Any floating operand makes the comparison use doubles, so 1 and 1.0 compare as 0
            // (equal); Integer against Long compares as longs.
            boolean real = x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float;
            result = testComparison(real ? Double.compare(x.doubleValue(), y.doubleValue()) : Long.compare(x.longValue(), y.longValue()));
        } else if (a instanceof String && b instanceof String) {
            // Ordering strings uses compareTo, code unit by code unit, so "10" sorts before "9".
            result = this.kind == 1 ? testStrings((String) a, (String) b) : testComparison(((String) a).compareTo((String) b));
        } else if (this.kind != 1) {
            throw new IllegalArgumentException("cannot compare " + a + " " + getOperator() + " " + b);
        } else if (a instanceof Boolean && b instanceof Boolean) {
            // Booleans yield only 0 for equal and 1 otherwise, leaving the subclass's test of that
            // number to decide the outcome.
            result = testComparison(a.equals(b) ? 0 : 1);
        } else {
            result = testReferences(a, b);
        }
        return new AdResponse(result);
    }
}
