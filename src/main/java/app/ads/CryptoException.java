package app.ads;

/** A value could not be encrypted or decrypted (wrong key, damaged text). */
public class CryptoException extends Exception {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }

    public CryptoException(String message) {
        super(message);
    }
}
