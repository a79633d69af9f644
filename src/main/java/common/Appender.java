package common;

/** Appends a separator and a value to the builder and returns the text. */
public final class Appender {
    private Appender() {
    }

    public static String appendAndBuild(String value, String separator, StringBuilder builder) {
        return builder.append(separator).append(value).toString();
    }
}
