// Stand-in for the Kotlin stdlib's outlined throws (renamed): check() and require() failures.
package j4;

public final class a_2 {
    private a_2() {
    }

    public static void x(String message) {
        throw new IllegalStateException(message);
    }

    public static void t(String message) {
        throw new IllegalArgumentException(message);
    }
}
