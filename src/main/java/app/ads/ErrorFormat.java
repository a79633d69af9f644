package app.ads;

/**
 * The detail line of an {@link NetworkStatusEntry} entry ({@link NetworkStatusEntry#formatMessage}): none, one with the entry's
 * source/path/detail, one with its source/path, or one of three fixed notes ({@code STARTED} is set when the network's
 * SDK needs a newer library, {@code FAILED} when its start failed).
 */
public enum ErrorFormat {
    DEFAULT,
    DETAIL,
    PATH,
    STARTED,
    FAILED,
    OUTDATED
}
