package app.ads;

/** Canonical form of the names used by hook scripts and their config: trimmed and interned; blank names are null. */
public final class StringNormalizer {
    private StringNormalizer() {
    }

    public static String normalize(String name) {
        if (name == null) {
            return null;
        }
        String trimmed = name.trim();
        return trimmed.isEmpty() ? null : trimmed.intern();
    }
}
