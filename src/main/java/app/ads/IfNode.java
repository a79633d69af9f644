/*
 * Runs one branch of a script conditional and reports how many lines the statement spans. While a
 * branch runs, a marker sits in the scope's nodeSet: this for the then branch, the else block for
 * the else branch. getStackCost reads that marker to tell whether execution is in the condition,
 * the then block or the else block. Identity equality keeps two identical-looking ifs apart in
 * that set.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;

/** {@code if (condition) {then} else {otherwise}}; each branch runs in a child scope. */
public final class IfNode extends Operation {
    public final ChainedHandler condition;
    public final StatementBlock then;
    public final StatementBlock otherwise;

    public IfNode(ChainedHandler condition, StatementBlock then, StatementBlock otherwise) {
        this.condition = condition;
        // A missing then branch becomes an empty block so execute and getPriority never see null;
        // a missing else stays null.
        this.then = then != null ? then : new StatementBlock(new ArrayList());
        this.otherwise = otherwise;
    }

    @Override
    public final AdResponse execute(Scope scope, ClickHandlerBase handler) {
        Object branch = this.condition.resolve(scope, handler).isTruthy() ? this : this.otherwise;
        // A false condition with no else branch yields a response holding null.
        if (branch == null) {
            return new AdResponse(null);
        }
        // The marker is removed in the finally block, so it does not linger in nodeSet when the
        // branch throws.
        scope.nodeSet.add(branch);
        try {
            StatementBlock block = branch == this ? this.then : this.otherwise;
            return block.run(new Scope(new HashMap(), scope, false), handler);
        } finally {
            scope.nodeSet.remove(branch);
        }
    }

    /** "if (..) {" + then + "} else {" + otherwise + "}". */
    @Override
    public final int getPriority() {
        // The shared "} else {" line is counted once: a then block of 3 and an else block of 2
        // give 3 + 2 - 1 = 4.
        return this.then.getPriority() + (this.otherwise != null ? this.otherwise.getPriority() - 1 : 0);
    }

    /** The if line while the condition runs; inside a branch its block counts the lines. */
    @Override
    public final int getStackCost(Scope scope) {
        if (scope.nodeSet.contains(this)) {
            return 0;
        }
        if (this.otherwise != null && scope.nodeSet.contains(this.otherwise)) {
            // Inside the else branch the offset is the then block's lines minus the shared one; a
            // then block of 3 gives 2.
            return this.then.getPriority() - 1;
        }
        return 1;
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
        return "if (" + this.condition + ") " + this.then + (this.otherwise != null ? " else " + this.otherwise : "");
    }
}
