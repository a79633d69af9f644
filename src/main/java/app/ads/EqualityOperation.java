package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EqualityOperation extends BinaryOperation {
    public final int mode;

    public EqualityOperation(ChainedHandler first, ChainedHandler second, int mode) {
        super(first, second, 1);
        this.mode = mode;
    }

    @Override
    public final String getOperator() {
        switch (mode) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final boolean testComparison(int result) {
        switch (mode) {
            case 0:
                return result != 0;
            default:
                return result == 0;
        }
    }

    @Override
    public final boolean testReferences(Object first, Object second) {
        switch (mode) {
            case 0:
                return first != second;
            default:
                return first == second;
        }
    }

    @Override
    public final boolean testStrings(String first, String second) {
        switch (mode) {
            case 0:
                return !first.equals(second);
            default:
                return first.equals(second);
        }
    }
}
