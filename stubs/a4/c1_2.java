// Stand-in for kotlin.ResultKt.throwOnFailure (renamed): rethrows the exception of a failed outcome.
package a4;

public final class c1_2 {
    private c1_2() {
    }

    public static void H(Object result) {
        Throwable failure = z5.h_2.a(result);
        if (failure != null) {
            c1_2.<RuntimeException>sneaky(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
