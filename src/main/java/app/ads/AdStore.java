package app.ads;

import java.util.concurrent.ConcurrentHashMap;

import app.common.LockPool;

/*
 * Key store of the integrity part: key material by id (SdkManager puts the library key under 1).
 */
public final class AdStore {
    public final CryptoUtils crypto;
    public final LockPool lock;
    public final SdkConfig settings;
    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public AdStore(CryptoUtils crypto, LockPool lock, SdkConfig settings) {
        this.crypto = crypto;
        this.lock = lock;
        this.settings = settings;
    }
}
