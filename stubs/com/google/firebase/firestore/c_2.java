// Stand-in for an obfuscated, outlined throw helper (not Firestore): only the members this library calls.
package com.google.firebase.firestore;

public final class c_2 {
    private c_2() {
    }

    /** Throws an IllegalStateException with the message. */
    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
