// Stand-in for the renamed library helper util.hasher: an outlined StringBuilder start, the only member this library calls.
package util;

public final class hasher {
    private hasher() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
