package text;

/** A builder started with the given text. */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text != null ? text : "");
    }
}
