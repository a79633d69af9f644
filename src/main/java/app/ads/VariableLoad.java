/*
 * Expression node that reads a named variable. It first looks the normalised name up in the scope,
 * and if that throws, it falls back to the handler's resolver. If neither gives a value, it throws
 * an ErrorHandler that wraps the original lookup exception.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class VariableLoad extends ChainedHandler {
    public final String name;

    public VariableLoad(String variableName) {
        // The name is normalised once here, so equals, hashCode, toString and every lookup all use
        // the normalised form.
        this.name = StringNormalizer.normalize(variableName);
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        ClickTracker tracker;
        String name = this.name;
        try {
            return new AdResponse(scope.lookup(name));
        } catch (Exception e) {
            // A null name skips the resolver and leads straight to the error below.
            if (name != null) {
                tracker = handler.resolver.resolve(name);
            } else {
                handler.getClass();
                tracker = null;
            }
            if (tracker != null) {
                return new AdResponse(tracker);
            }
            throw new ErrorHandler(handler, scope, StringUtils.build("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(this)), e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!super.equals(other)) {
            return false;
        }
        String otherName = ((VariableLoad) other).name;
        return this.name != null ? this.name.equals(otherName) : otherName == null;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the name, in line with the name comparison in equals.
        return this.name != null ? this.name.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
