package app.ads;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/*
 * Key derivation of the integrity payloads: HKDF-SHA256 giving a 32-byte AES-GCM key.
 */
public final class CryptoUtils {
    public static final byte[] KEY_INFO = "integrity-payload-key".getBytes(StandardCharsets.UTF_8);
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";
    public static final String MAC = "HmacSHA256";

    public CryptoUtils() {
    }

    /** HKDF (RFC 5869) with the salt, input key material and info; 32 bytes. */
    public static byte[] deriveKey(byte[] salt, byte[] ikm, byte[] info) {
        try {
            Mac mac = Mac.getInstance(MAC);
            mac.init(new SecretKeySpec(salt != null && salt.length > 0 ? salt : new byte[32], MAC));
            byte[] prk = mac.doFinal(ikm);
            mac.init(new SecretKeySpec(prk, MAC));
            mac.update(info);
            mac.update((byte) 1);
            return mac.doFinal();
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
