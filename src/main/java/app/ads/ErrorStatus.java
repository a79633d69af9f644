package app.ads;

/**
 * Integration status of an ad network in its {@link NetworkStatusEntry} entry. The order counts: {@code STARTED} and
 * {@code ENABLED} are only timed, the last three print the entry's block to logcat. {@code UNKNOWN} is set after a
 * {@link ErrorFormat} detail was put on the entry and prints that detail.
 */
public enum ErrorStatus {
    NONE,
    /** The network's hooks are being set up. */
    STARTED,
    /** The network's hooks are in place. */
    ENABLED,
    UNKNOWN,
    ERROR,
    FATAL
}
