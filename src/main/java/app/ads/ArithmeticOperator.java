/*
 * Evaluates a two-operand arithmetic node by resolving both sides to numbers, then running the
 * operation either in double arithmetic or in long arithmetic narrowed back to int, depending on
 * the operand types and, for division, on whether it divides evenly.
 */
package app.ads;

/** Arithmetic: mode 0 {@code -}, 1 {@code *}, 2 {@code /}, 3 {@code %}; the widest operand type wins (Double > Long > Integer). */
public final class ArithmeticOperator extends PairKey {
    public final int mode;

    public ArithmeticOperator(ChainedHandler first, ChainedHandler second, int mode) {
        super(first, second);
        this.mode = mode;
    }

    @Override
    public final String describe() {
        switch (this.mode) {
            case 0:
                return "-";
            case 1:
                return "*";
            case 2:
                return "/";
            default:
                return "%";
        }
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        Number a = this.first.resolve(scope, handler).toNumber();
        Number b = this.second.resolve(scope, handler).toNumber();
        // Only division can force the double path on its own: 7 / 2 is not exact and gives 3.5,
        // while 6 / 3 stays integral and gives 2; a zero divisor also counts as inexact, so 1 / 0
        // gives Infinity.
        boolean exactDivision = this.mode != 2 || (b.longValue() != 0 && a.longValue() % b.longValue() == 0);
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float || !exactDivision) {
            double x = a.doubleValue();
            double y = b.doubleValue();
            switch (this.mode) {
                case 0:
                    return new AdResponse(x - y);
                case 1:
                    return new AdResponse(x * y);
                case 2:
                    return new AdResponse(x / y);
                default:
                    return new AdResponse(x % y);
            }
        }
        long x = a.longValue();
        long y = b.longValue();
        long r;
        switch (this.mode) {
            case 0:
                r = x - y;
                break;
            case 1:
                r = x * y;
                break;
            case 2:
                r = x / y;
                break;
            default:
                r = x % y;
        }
        // The long result is narrowed to int only when neither operand was a Long, so Integer with
        // Integer gives an Integer and Integer with Long gives a Long.
        if (a instanceof Long || b instanceof Long) {
            return new AdResponse(r);
        }
        return new AdResponse((int) r);
    }
}
