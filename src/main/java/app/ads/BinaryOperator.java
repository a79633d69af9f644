/*
 * Evaluates a two-operand expression whose mode picks the behaviour: 0 adds numbers or
 * concatenates strings, 1 returns the first truthy operand, any other value yields whether both
 * are truthy.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class BinaryOperator extends PairKey {
    public final int mode;

    public BinaryOperator(ChainedHandler first, ChainedHandler second, int mode) {
        super(first, second);
        this.mode = mode;
    }

    @Override
    public final String describe() {
        // Returns a decoded label for each mode, with the same grouping as handleRequest.
        switch (this.mode) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase env) {
        switch (this.mode) {
            case 0:
                AdResponse left = this.first.resolve(scope, env);
                AdResponse right = this.second.resolve(scope, env);
                // String operands concatenate, otherwise the widest numeric type wins
                if (left.value instanceof String || right.value instanceof String) {
                    // Either operand being a String switches to concatenation, e.g. 2 and "x" give
                    // "2x"; a null value renders as "null".
                    return new AdResponse("" + left.value + right.value);
                }

                Number leftNumber = left.toNumber();
                Number rightNumber = right.toNumber();
                // A Double operand makes the sum a double, e.g. 1 + 2.5 gives 3.5; otherwise a
                // Long operand gives a long sum, and only two non-Long values take the int path,
                // where overflow wraps.
                if (leftNumber instanceof Double || rightNumber instanceof Double) {
                    Double doubleSum = rightNumber.doubleValue() + leftNumber.doubleValue();
                    return new AdResponse(doubleSum);
                }

                if (!(leftNumber instanceof Long) && !(rightNumber instanceof Long)) {
                    Integer intSum = rightNumber.intValue() + leftNumber.intValue();
                    return new AdResponse(intSum);
                }

                Long longSum = rightNumber.longValue() + leftNumber.longValue();
                return new AdResponse(longSum);
            case 1:
                // The second operand is resolved only when the first is not truthy, and the
                // operand itself is returned, not a Boolean.
                AdResponse firstResult = this.first.resolve(scope, env);
                if (firstResult.isTruthy()) {
                    return firstResult;
                }

                return this.second.resolve(scope, env);
            default:
                // With && the second operand is not resolved when the first is falsy; the result
                // is always a Boolean.
                Boolean both = this.first.resolve(scope, env).isTruthy() && this.second.resolve(scope, env).isTruthy();
                return new AdResponse(both);
        }
    }
}
