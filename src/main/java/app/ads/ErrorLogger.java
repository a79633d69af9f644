package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ErrorLogger {

    public static final int level;

    static {
        level = 0;
        StringFog.decrypt("", "");
    }

    public static void logError(String probeName, String message, Throwable throwable, ErrorHandler scriptError) {
        String tag = com.google.android.gms.internal.measurement.a_2.f("", "", probeName);
        String errorId = Integer.toHexString(String.valueOf(message).hashCode());
        try {
            StringUtils.report(tag, message, errorId, throwable, scriptError, null, true, false, false);
        } catch (Throwable ignored) {}
    }
}
