/*
 * Adds shared state for timed trackers: an active flag and three counters. Subclasses set and read
 * them.
 */
package app.ads;

public abstract class TimedTrackerBase extends StringUtils {
    public boolean active;
    public int elapsed;
    public int threshold;
    public int count;

    public TimedTrackerBase(int kind) {
        super(kind);
    }
}
