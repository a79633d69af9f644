/*
 * Applies logical not (mode 0) or numeric negation (any other mode) to the value its operand
 * resolves to, keeping the operand's number type.
 */
package app.ads;

/** Unary operators: mode 0 {@code !} (logical not), 1 {@code -} (negation). */
public final class UnaryOperation extends ChainedHandler {
    public final ChainedHandler operand;
    public final int mode;

    public UnaryOperation(ChainedHandler operand, int mode) {
        this.operand = operand;
        this.mode = mode;
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        // The operand is resolved first with the same scope and handler, so both modes work on its
        // evaluated value.
        AdResponse value = this.operand.resolve(scope, handler);
        if (this.mode == 0) {
            return new AdResponse(!value.isTruthy());
        }
        // Negation keeps the boxed type: Double or Float give a double, Long stays long, and every
        // other Number is negated as an int, so a Long 5 gives -5L.
        Number n = value.toNumber();
        if (n instanceof Double || n instanceof Float) {
            return new AdResponse(-n.doubleValue());
        }
        return n instanceof Long ? new AdResponse(-n.longValue()) : new AdResponse(-n.intValue());
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (super.equals(other) && this.mode == ((UnaryOperation) other).mode
                && this.operand.equals(((UnaryOperation) other).operand));
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, the operand's hash times 31 plus the
        // mode, so equal operations hash alike.
        return this.operand.hashCode() * 31 + this.mode;
    }

    @Override
    public final String toString() {
        return (this.mode == 0 ? "!" : "-") + this.operand;
    }
}
