package common;

/** Joins a name and a suffix in the given builder. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
