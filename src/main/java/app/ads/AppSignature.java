/*
 * Computes a lowercase hex SHA-256 of the app's first signing certificate once and keeps it in a
 * static field, so later calls return the stored text without asking the package manager again.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** SHA-256 (hex) of the app's first signing certificate; "" when it cannot be read. */
public final class AppSignature {
    private static String cached;

    private AppSignature() {
    }

    public static synchronized String get(Context context) {
        // Any earlier result, including the empty string left by a failed read, is returned as is,
        // so a failure is never retried.
        if (cached != null) {
            return cached;
        }
        String result = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Masking with 0xff keeps negative bytes from sign-extending, and each byte
                    // gives exactly two digits, so a 32-byte digest yields 64 characters.
                    sb.append(String.format("%02x", b & 0xff));
                }
                result = sb.toString();
            }
        } catch (Throwable ignored) {
        }
        cached = result;
        return result;
    }
}
