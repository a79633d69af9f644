/*
 * Binary comparison node whose mode picks the sense of the test. Mode 0 tests inequality and any
 * other mode tests equality, and this holds across comparison results, references and strings.
 * getOperator returns the operator text that matches the mode.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EqualityOperation extends BinaryOperation {
    public final int mode;

    public EqualityOperation(ChainedHandler a, ChainedHandler b, int mode) {
        super(a, b, 1);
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
    public final boolean testReferences(Object obj1, Object obj2) {
        switch (mode) {
            case 0:
                return obj1 != obj2;
            default:
                return obj1 == obj2;
        }
    }

    @Override
    public final boolean testStrings(String str, String str2) {
        switch (mode) {
            case 0:
                // A null str throws NullPointerException here, while a null str2 simply compares
                // unequal.
                return !str.equals(str2);
            default:
                return str.equals(str2);
        }
    }
}
