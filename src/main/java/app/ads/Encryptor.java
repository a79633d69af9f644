/*
 * Encrypts and decrypts strings with AES-GCM under one key fixed at construction. The key is the
 * SHA-256 of seed, package name, signature and store key, each followed by a zero byte except the
 * last, which gives 32 bytes and so AES-256. encrypt draws a fresh 12-byte IV for each call and
 * puts it in front of the output, and decrypt splits it off again, so a value decrypts only with
 * the same four inputs.
 */
package app.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM string cipher whose key is derived (SHA-256) from a seed, the package name, the app signature and a
 * per-store key, so values only decrypt in the same app. Output: Base64 of IV followed by cipher text.
 */
public final class Encryptor {
    private static final int IV_LENGTH = 12;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    public Encryptor(String seed, String packageName, String signature, String storeKey) {
        byte[] digest;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(String.valueOf(seed).getBytes(StandardCharsets.UTF_8));
            // Zero-byte separators keep neighbouring inputs from running together, so ("ab", "c")
            // and ("a", "bc") give different keys. String.valueOf writes a null input as "null".
            sha.update((byte) 0);
            sha.update(String.valueOf(packageName).getBytes(StandardCharsets.UTF_8));
            sha.update((byte) 0);
            sha.update(String.valueOf(signature).getBytes(StandardCharsets.UTF_8));
            sha.update((byte) 0);
            sha.update(String.valueOf(storeKey).getBytes(StandardCharsets.UTF_8));
            digest = sha.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        this.key = new SecretKeySpec(digest, "AES");
    }

    public String encrypt(String plain) throws CryptoException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // With a 128-bit tag the output is 12 + plaintext bytes + 16; for example, 5 UTF-8
            // bytes give 33 bytes before Base64.
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new CryptoException("encrypt failed", e);
        }
    }

    public String decrypt(String encoded) throws CryptoException {
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            // Input of 12 bytes or fewer has no room for cipher text. It is rejected here, and the
            // catch below rethrows it unchanged rather than wrapping it as decrypt failed.
            if (in.length <= IV_LENGTH) {
                throw new CryptoException("cipher text too short");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
            // doFinal checks the GCM tag, so a wrong key or altered text throws, and that is
            // wrapped in a CryptoException.
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException("decrypt failed", e);
        }
    }
}
