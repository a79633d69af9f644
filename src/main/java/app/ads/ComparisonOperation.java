/*
 * Maps one of four ordering modes onto a sign test of a three-way comparison result. String
 * operands are ordered with compareTo, while reference operands never satisfy any mode.
 */
package app.ads;

/** Ordering comparisons: mode 0 {@code <}, 1 {@code <=}, 2 {@code >}, 3 {@code >=}. */
public final class ComparisonOperation extends BinaryOperation {
    public final int mode;

    public ComparisonOperation(ChainedHandler a, ChainedHandler b, int mode) {
        super(a, b, 0);
        this.mode = mode;
    }

    @Override
    public final String getOperator() {
        switch (this.mode) {
            case 0:
                return "<";
            case 1:
                return "<=";
            case 2:
                return ">";
            default:
                return ">=";
        }
    }

    @Override
    public final boolean testComparison(int result) {
        // Takes a compareTo-style sign. For equal operands (result 0), mode 1 gives true and mode
        // 0 gives false.
        switch (this.mode) {
            case 0:
                return result < 0;
            case 1:
                return result <= 0;
            case 2:
                return result > 0;
            default:
                return result >= 0;
        }
    }

    @Override
    public final boolean testReferences(Object first, Object second) {
        // Plain references have no ordering, so every ordered comparison of them is false.
        return false;
    }

    @Override
    public final boolean testStrings(String first, String second) {
        // Lexicographic by UTF-16 code units: "apple" against "banana" is negative, so mode 0
        // holds. The first string must not be null.
        return testComparison(first.compareTo(second));
    }
}
