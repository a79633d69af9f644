// Stand-in for Kotlin/R8 outlined throw helpers (renamed).
package failures;

public final class Failures {
    private Failures() {
    }

    public static void rethrow(Throwable t) {
        Failures.<RuntimeException>sneaky(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
