// Stand-in for the Kotlin compiler's exhaustive-when failure (renamed).
package errors;

public final class WhenBranches {
    private WhenBranches() {
    }

    public static void throwNoMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
