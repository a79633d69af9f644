package app.logging;

import app.ads.Logger;

/*
 * Log lines of the integrity part.
 */
public final class LogWriter {
    public static final String TAG = "Integrity";

    private LogWriter() {
    }

    public static void info(String message) {
        Logger.info(TAG, message);
    }

    public static void warning(String message) {
        Logger.warn(TAG, message);
    }

    /** A value of the wrong size: message and the size found. */
    public static void reportSize(int size, String message) {
        Logger.warn(TAG, message + size);
    }
}
