package app.ads;

/*
 * A one-shot decryption key: when it was made, its secret (salt) and the text bound to it (AAD).
 */
public final class CacheEntry {
    public final long createdAt;
    public final byte[] salt;
    public final String text;

    public CacheEntry(long createdAt, byte[] salt, String text) {
        this.createdAt = createdAt;
        this.salt = salt;
        this.text = text;
    }
}
