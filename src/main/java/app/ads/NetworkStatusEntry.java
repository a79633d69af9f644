/*
 * Callers fill the public fields with error details and then call setStatus, which decides from
 * the status ordinal whether to build a multi-line report. A report has a header with the source
 * and optional label, a path line, an error line, a status line and, for statuses other than FATAL
 * and ERROR, a line chosen by formatMessage. FATAL and ERROR reports go to Logger.logError. The
 * others go to Log.w when logging is enabled or the logger allows WARNING.
 */
package app.ads;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import common.Appender;
import text.TextBuilders;

/**
 * A mutable error-log tracker.
 *
 * Fields accumulate details (source, path, error type, message, label)
 * across calls and the final event is logged when setStatus() is called.
 */
public final class NetworkStatusEntry {

    /**
     * setStatus compares path with this value and, for any status but ERROR, shows a fixed text
     * instead.
     */
    public static final String DEFAULT_PATH = StringFog.decrypt("", "");

    /**
     * The path line needs both source and path to be non-null.
     */
    public String source;
    public String path;
    public String errorType;
    /**
     * The error line needs both errorType and errorMessage to be non-null.
     */
    public String errorMessage;
    public String label;
    public String detail;

    public ErrorStatus status = ErrorStatus.NONE;
    public ErrorFormat format = ErrorFormat.DEFAULT;

    public NetworkStatusEntry(String source) {
        this.source = source;
    }

    /**
     * Ordinal 1 fills source, path and detail into a pattern, ordinal 2 fills source and path, and
     * ordinals 3 to 5 give fixed text. A null format or any other ordinal gives null, so setStatus
     * adds no format line.
     */
    public final String formatMessage(ErrorFormat format) {
        if (format != null) {
            int ordinal = format.ordinal();
            if (ordinal == 1) {
                return String.format(StringFog.decrypt("", ""), source, path, detail);
            }
            if (ordinal == 2) {
                return String.format(StringFog.decrypt("", ""), source, path);
            }
            if (ordinal == 3) {
                return StringFog.decrypt("", "");
            }
            if (ordinal == 4) {
                return StringFog.decrypt("", "");
            }
            if (ordinal == 5) {
                return StringFog.decrypt("", "");
            }
        }
        return null;
    }

    /**
     * {@code setStatus(ErrorStatus)} — Builds the final log message and
     * emits it via {@link Logger#logError} or {@link Log#w(String, String)}.
     */
    public final void setStatus(ErrorStatus status) {
        // Any status other than UNKNOWN resets format to DEFAULT, so only UNKNOWN keeps a format
        // set earlier.
        this.status = status;
        ErrorStatus errorStatus = ErrorStatus.UNKNOWN;
        if (status != errorStatus) {
            format = ErrorFormat.DEFAULT;
        }
        // Only ordinals 3, 4 and 5 reach the report code. Ordinal 1 reaches the final else, and
        // ordinal 2 and every other ordinal return; in none of these cases is anything logged.
        int ordinal = status.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    System.currentTimeMillis();
                } else if (ordinal != 4 && ordinal != 5) {
                    return;
                }
            } else {
                System.currentTimeMillis();
                return;
            }
            // A source equal to this one fixed value is never reported.
            if (StringFog.decrypt("", "").equals(source)) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            // --- Build header: source + optional label ---
            String header = StringUtils.build("", "", new StringBuilder().append(StringFog.decrypt("","")).append(source));
            // A non-null label is appended after the header, separated by a space.
            if (label != null) {
                header = Appender.appendAndBuild(label, " ", TextBuilders.builderOf(header));
            }
            StringBuilder sb = TextBuilders.builderOf(header)
                    .append(StringFog.decrypt("", ""));
            builder.append(sb.toString() + "\n");

            // --- Build body: source + path + error type/message ---
            String pathLine = null;
            if (source != null && path != null) {
                String shownPath = path;
                if (shownPath.equals(DEFAULT_PATH) && status != ErrorStatus.ERROR) {
                    shownPath = StringFog.decrypt("", "");
                }
                pathLine = StringUtils.buildWith("", "", shownPath, new StringBuilder(source));
            }
            if (pathLine != null) {
                builder.append(pathLine + "\n");
            }
            String errLine = null;
            if (errorType != null && errorMessage != null) {
                errLine = StringFog.decrypt("", "")
                        + errorType
                        + StringFog.decrypt("", "")
                        + errorMessage;
            }
            if (errLine != null) {
                builder.append(errLine + "\n");
            }

            // --- Append status line ---
            StringBuilder statusBuilder = new StringBuilder().append(StringFog.decrypt("", ""));
            // UNKNOWN is shown as fixed text; every other status is shown by its enum name.
            builder.append(statusBuilder.append((this.status == errorStatus ? StringFog.decrypt("", "") : this.status.name())).append("\n").toString());

            // --- Append the format line if present, then log ---
            ErrorStatus currentStatus = this.status;
            // FATAL and ERROR skip the format line and are always passed to logError. All other
            // statuses are logged as warnings.
            if (currentStatus != ErrorStatus.FATAL
                    && currentStatus != ErrorStatus.ERROR) {
                String msg = formatMessage(format);
                if (msg != null) {
                    builder.append(StringFog.decrypt("", "") + msg);
                }
                String text = builder.toString();
                String tag = StringFog.decrypt("", "");
                // Both branches call Log.w. The text is printed when logging is enabled, or
                // otherwise only when the logger's level allows WARNING.
                if (Logger.isEnabled()) {
                    Log.w(Logger.tagFor(tag), text);
                } else if (Logger.getLogger().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
                    Log.w(Logger.tagFor(tag), text);
                }
            } else {
                String tag = StringFog.decrypt("", "");
                Logger.logError(tag, tag, builder.toString(), true);
            }
        } else {
            System.currentTimeMillis();
        }
    }
}
