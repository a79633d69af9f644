/*
 * Evaluates a literal in the hook-script tree. The value is fixed at construction, with
 * JSONObject.NULL turned into Java null, and every handleRequest wraps it in a new AdResponse
 * whatever the scope or handler. Equality, hash and printed form all follow that one stored value.
 */
package app.ads;

import org.json.JSONObject;

/** A literal: string, number, boolean, null, or a function value. */
public final class ConstantNode extends ChainedHandler {
    public final Object value;

    public ConstantNode(Object value) {
        this.value = JSONObject.NULL.equals(value) ? null : value;
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        return new AdResponse(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!super.equals(other)) {
            return false;
        }
        Object that = ((ConstantNode) other).value;
        return this.value != null ? this.value.equals(that) : that == null;
    }

    @Override
    public final int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Strings print quoted and escaped, so a constant shown in an error's statement text reads
        // like source; other values go through String.valueOf, so null prints as null.
        return this.value instanceof String ? JSONObject.quote((String) this.value) : String.valueOf(this.value);
    }
}
