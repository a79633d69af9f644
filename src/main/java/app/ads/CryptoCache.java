package app.ads;

import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;

/*
 * One-shot keys by request id, valid for maxAge ms (AdInfoCollector.decryptPayload takes them out).
 */
public final class CryptoCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public long maxAge = 5 * 60 * 1000L;

    public CryptoCache() {
    }

    /** Makes and keeps a new 32-byte secret for the request id and text; returns the secret. */
    public final byte[] put(String id, String text) {
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        entries.put(id, new CacheEntry(System.currentTimeMillis(), secret, text));
        return secret;
    }
}
