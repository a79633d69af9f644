/*
 * Runs a while loop in the script tree. Each round tests the condition in the outer scope and runs
 * the body in a fresh child scope. The loop stops on a break, and a return is passed upward.
 */
package app.ads;

import java.util.HashMap;

/** {@code while (condition) {body}}: the body runs in a child scope each round; break leaves, continue goes on, return passes up. */
public final class LoopNode extends Operation {
    public final ChainedHandler condition;
    public final StatementBlock body;

    public LoopNode(ChainedHandler condition, StatementBlock body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public final AdResponse execute(Scope scope, ClickHandlerBase handler) {
        while (this.condition.resolve(scope, handler).isTruthy()) {
            AdResponse response;
            // Marks this loop as running in the scope's node set while the body executes, which is
            // what getStackCost reads; the finally block clears the mark even when the body
            // throws.
            scope.nodeSet.add(this);
            try {
                response = this.body.run(new Scope(new HashMap(), scope, false), handler);
            } finally {
                scope.nodeSet.remove(this);
            }
            // A body result flagged fromCache is a return and is handed up unchanged; one flagged
            // success is a break and only ends this loop.
            if (response.fromCache) {
                return response;
            }
            if (response.success) {
                break;
            }
        }
        return new AdResponse(null);
    }

    @Override
    public final int getPriority() {
        return this.body.getPriority();
    }

    @Override
    public final int getStackCost(Scope scope) {
        return scope.nodeSet.contains(this) ? 0 : 1;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        return "while (" + this.condition + ") " + this.body;
    }
}
