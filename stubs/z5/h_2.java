// Stand-in for kotlin.Result's exceptionOrNull (renamed); also reads the stdlib's own failures.
package z5;

public final class h_2 {
    private h_2() {
    }

    public static Throwable a(Object result) {
        if (result instanceof g_2) {
            return ((g_2) result).a;
        }
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        return null;
    }
}
