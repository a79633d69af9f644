package app.ads;

/** Logs an error raised while a hook script runs and reports it to the backend. */
public final class ErrorLog {

    private ErrorLog() {
    }

    /** {@code extra}: the script error ({@link ErrorHandler}) the failure belongs to, if any. */
    public static void log(String tag, String message, Throwable t, Object extra) {
        StringUtils.report(tag, message, null, t, extra instanceof ErrorHandler ? (ErrorHandler) extra : null, null,
                true, false, false);
    }
}
