/*
 * Evaluates a try/catch-style node: the primary block runs in a fresh child scope, and if it
 * throws any Throwable the fallback block runs in another child scope that binds the caught error
 * under the normalized errorKey name. Running the fallback records this node in the caller scope's
 * nodeSet, which getStackCost later reads. equals, hashCode and toString all cover the same three
 * fields.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;

public final class FallbackExpression extends Operation {
    /**
     * May be null; the fallback then still runs but the error is not bound to any name.
     */
    public final VariableLoad errorKey;
    public final StatementBlock fallback;
    public final StatementBlock primary;

    public FallbackExpression(StatementBlock primary, StatementBlock fallback, VariableLoad errorKey) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorKey = errorKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!super.equals(other)) {
            return false;
        } else {
            // Each field matches when both sides are null or equals holds between them.
            FallbackExpression expression = (FallbackExpression) other;
            StatementBlock block = this.primary;
            if (block != null) {
                if (!block.equals(expression.primary)) {
                    return false;
                }
            } else if (expression.primary != null) {
                return false;
            }

            block = this.fallback;
            if (block != null) {
                if (!block.equals(expression.fallback)) {
                    return false;
                }
            } else if (expression.fallback != null) {
                return false;
            }

            VariableLoad key = this.errorKey;
            VariableLoad otherKey = expression.errorKey;
            if (key != null) {
                return key.equals(otherKey);
            } else {
                return otherKey == null;
            }
        }
    }

    @Override
    public final int getPriority() {
        // Combines both priorities minus one, e.g. primary 3 and fallback 2 give 4; with no
        // fallback the primary's priority stands. primary must not be null here.
        int primaryPriority = this.primary.getPriority();
        return this.fallback != null ? this.fallback.getPriority() + primaryPriority - 1 : primaryPriority;
    }

    @Override
    public final int getStackCost(Scope scope) {
        // Zero unless this node's fallback has run in this scope; otherwise the primary's priority
        // minus one, e.g. 3 gives 2.
        if (!scope.nodeSet.contains(this)) {
            return 0;
        } else {
            return this.primary.getPriority() - 1;
        }
    }

    @Override
    public final int hashCode() {
        StatementBlock block = this.primary;
        // Blocks are hashed by the contents of their statements arrays, combined with the usual 31
        // multiplier.
        int result = (block != null ? Arrays.hashCode(block.statements) : 0) * 31;
        StatementBlock fallbackBlock = this.fallback;
        result = (result + (fallbackBlock != null ? Arrays.hashCode(fallbackBlock.statements) : 0)) * 31;
        VariableLoad key = this.errorKey;
        return result + (key != null ? key.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.primary);
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.errorKey);
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.fallback);
        return builder.toString();
    }

    @Override
    public final AdResponse execute(Scope scope, ClickHandlerBase env) {
        try {
            Operation primaryBlock = this.primary;
            if (primaryBlock != null) {
                // The primary runs in a child scope with its own empty variable map and the
                // caller's scope as parent.
                return primaryBlock.run(new Scope(new HashMap(), scope, false), env);
            }
        } catch (Throwable e) {
            Operation fallbackBlock = this.fallback;
            if (fallbackBlock != null) {
                // Marking must happen before the fallback runs, since getStackCost uses this set
                // to decide whether this node costs anything.
                scope.nodeSet.add(this);
                HashMap variables = new HashMap<>();
                VariableLoad key = this.errorKey;
                // Expose the caught error to the fallback block under the declared name
                if (key != null) {
                    variables.put(StringNormalizer.normalize(key.name), e);
                }
                return fallbackBlock.run(new Scope(variables, scope, false), env);
            }
        }

        // Reached when primary is null, or when it throws and no fallback exists.
        return new AdResponse(null);
    }
}
