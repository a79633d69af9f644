/*
 * Static helper that forwards an error, its hashed message and throwable to StringUtils.report.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ErrorLogger {

    public static final int level;

    static {
        level = 0;
        StringFog.decrypt("", "");
    }

    public static void logError(String probeName, String message, Throwable throwable, ErrorHandler reporter) {
        String str = com.google.android.gms.internal.measurement.a_2.f("", "", probeName);
        // String.valueOf turns a null message into the text "null", so hashing never fails here.
        String str2 = Integer.toHexString(String.valueOf(message).hashCode());
        try {
            // Exceptions from report are caught and dropped so they do not reach the caller.
            StringUtils.report(str, message, str2, throwable, reporter, null, true, false, false);
        } catch (Throwable th) {}
    }
}
