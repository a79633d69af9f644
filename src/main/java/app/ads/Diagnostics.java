package app.ads;

/* Warnings about a hook config (an event rule names a function the scripts do not have). */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String tag, String message, Object detail, Object extra) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        if (detail != null) {
            text.append(' ').append(detail);
        }
        if (extra != null) {
            text.append(' ').append(extra);
        }
        Logger.warn(tag, text.toString());
    }
}
