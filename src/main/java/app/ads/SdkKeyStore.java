package app.ads;

import java.nio.charset.StandardCharsets;

/** Key material of the integrity part, made from the library's key string. */
public final class SdkKeyStore {
    public final String key;

    private SdkKeyStore(String key) {
        this.key = key;
    }

    public static SdkKeyStore of(String key) {
        return new SdkKeyStore(key);
    }

    /** The key as UTF-8 bytes. */
    public byte[] bytes() {
        return key.getBytes(StandardCharsets.UTF_8);
    }
}
