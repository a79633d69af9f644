// Stand-in for kotlin.ResultKt.throwOnFailure (renamed), which Kotlin code outside the stdlib cannot
// call: rethrows the exception of a failed outcome.
package a4;

public final class c1_2 {
    private c1_2() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
