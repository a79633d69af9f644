// Stand-in for R8's unboxed-enum helper (renamed): the ordinal of a value stored as ordinal+1.
package enums;

public final class IntEnums {
    private IntEnums() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
