package app.ads;

/*
 * A source's name and its result.
 */
public final class KeyValuePair {
    public final String key;
    public final ResponseConfig value;

    public KeyValuePair(String key, ResponseConfig value) {
        this.key = key;
        this.value = value;
    }
}
