package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import org.json.JSONObject;

/**
 * The library's logger, writing to {@link android.util.Log}.
 * Messages meant for the host print when the host's log level allows them; internal ones print only in test mode.
 * The 4-argument forms take {@code (tag, subTag, message, forHost)}; the 6-argument forms
 * {@code (tag, subTag, message, throwable, extra, report)}, where {@code report} also sends the error to the backend.
 */
public final class Logger {
    public static final String DEFAULT_TAG = "AdsMonitor";

    private static final Logger INSTANCE = new Logger();
    private static volatile ISAdQualityLogLevel level = ISAdQualityLogLevel.INFO;
    private static volatile boolean testMode;

    private Logger() {
    }

    public static Logger getLogger() {
        return INSTANCE;
    }

    /** Called by initialisation with the host's settings. */
    public static void init(ISAdQualityLogLevel logLevel, boolean test) {
        setLogLevel(logLevel);
        setTestMode(test);
    }

    public static void setLogLevel(ISAdQualityLogLevel logLevel) {
        if (logLevel != null) {
            level = logLevel;
            LogLevel.current = logLevel.getValue();
        }
    }

    public static ISAdQualityLogLevel getLogLevel() {
        return level;
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }

    /** True in test mode: every message prints, internal ones included. */
    public static boolean isEnabled() {
        return testMode;
    }

    public boolean shouldPrintLog(ISAdQualityLogLevel messageLevel) {
        ISAdQualityLogLevel current = level;
        return messageLevel != null && current != ISAdQualityLogLevel.NONE && messageLevel != ISAdQualityLogLevel.NONE
                && messageLevel.getValue() <= current.getValue();
    }

    public static String tagFor(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : DEFAULT_TAG + "-" + tag;
    }

    private static boolean allowed(ISAdQualityLogLevel messageLevel, boolean forHost) {
        return testMode || (forHost && INSTANCE.shouldPrintLog(messageLevel));
    }

    private static String text(String subTag, String message) {
        String msg = message != null ? message : "";
        return TextUtils.isEmpty(subTag) ? msg : subTag + ": " + msg;
    }

    private static void print(ISAdQualityLogLevel messageLevel, String tag, String message, Throwable t) {
        try {
            String logTag = tagFor(tag);
            String msg = message != null ? message : "";
            switch (messageLevel) {
                case ERROR:
                    Log.e(logTag, msg, t);
                    break;
                case WARNING:
                    Log.w(logTag, msg, t);
                    break;
                case INFO:
                    Log.i(logTag, msg, t);
                    break;
                case DEBUG:
                    Log.d(logTag, msg, t);
                    break;
                default:
                    Log.v(logTag, msg, t);
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    private static void write(ISAdQualityLogLevel messageLevel, String tag, String subTag, String message, Throwable t,
                              boolean forHost) {
        if (allowed(messageLevel, forHost)) {
            print(messageLevel, tag, text(subTag, message), t);
        }
    }

    // Host-facing messages (printed by the host's level)

    public static void debug(String tag, String message) {
        write(ISAdQualityLogLevel.DEBUG, tag, null, message, null, true);
    }

    public static void info(String tag, String message) {
        write(ISAdQualityLogLevel.INFO, tag, null, message, null, true);
    }

    public static void info(String tag, String subTag, String message, boolean forHost) {
        write(ISAdQualityLogLevel.INFO, tag, subTag, message, null, forHost);
    }

    public static void warn(String tag, String message) {
        write(ISAdQualityLogLevel.WARNING, tag, null, message, null, true);
    }

    public static void error(String tag, String message) {
        write(ISAdQualityLogLevel.ERROR, tag, null, message, null, true);
    }

    public static void logError(String tag, String subTag, String message, boolean forHost) {
        write(ISAdQualityLogLevel.ERROR, tag, subTag, message, null, forHost);
    }

    // Errors with a throwable; report=true also sends them to the backend

    public static void logException(String tag, String subTag, String message, Throwable t, Object extra,
                                    boolean report) {
        write(ISAdQualityLogLevel.ERROR, tag, subTag, message, t, false);
        if (report) {
            StringUtils.report(tag, text(subTag, message), null, t, extra instanceof ErrorHandler ? (ErrorHandler) extra : null,
                    extra instanceof JSONObject ? (JSONObject) extra : null, true, false, false, false);
        }
    }

    /** Internal trace of an event being stored or sent. */
    public static void reportEvent(String tag, String subTag, String message, JSONObject event, boolean forHost) {
        if (allowed(ISAdQualityLogLevel.DEBUG, forHost)) {
            print(ISAdQualityLogLevel.DEBUG, tag, text(subTag, message) + (event != null ? " " + event : ""), null);
        }
    }
}
