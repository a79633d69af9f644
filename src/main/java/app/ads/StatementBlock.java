package app.ads;

import java.util.Arrays;
import java.util.List;

/** A block of statements, run in order in the scope it is given; it stops at a return, break or continue. */
public final class StatementBlock extends Operation {
    public final Operation[] statements;

    public StatementBlock(List statements) {
        this.statements = (Operation[]) statements.toArray(new Operation[0]);
    }

    @Override
    public final AdResponse execute(Scope scope, ClickHandlerBase handler) {
        Operation[] all = this.statements;
        for (int i = 0; i < all.length; i++) {
            scope.statementIndex = i;
            AdResponse response = all[i].run(scope, handler);
            if (response != null && (response.fromCache || response.success || response.failure)) {
                return response;
            }
        }
        return new AdResponse(null);
    }

    /** Lines spanned: the statements plus the opening and the closing line. */
    @Override
    public final int getPriority() {
        int lines = 2;
        for (Operation statement : this.statements) {
            lines += statement.getPriority();
        }
        return lines;
    }

    /** Lines before the running statement, counting the opening line. */
    @Override
    public final int getStackCost(Scope scope) {
        int lines = 1;
        for (int i = 0; i < scope.statementIndex && i < this.statements.length; i++) {
            lines += this.statements[i].getPriority();
        }
        return lines;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (super.equals(other) && Arrays.equals(this.statements, ((StatementBlock) other).statements));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.statements);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{\n");
        for (Operation statement : this.statements) {
            builder.append(statement).append('\n');
        }
        return builder.append('}').toString();
    }
}
