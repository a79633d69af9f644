package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Result of the build integrity check (StateTracker): four signs and the codes of the failed ones.
 */
public final class TrackerSnapshot {
    public final boolean enabled;
    public final boolean visible;
    public final boolean paused;
    public final boolean hidden;
    public final List codes;

    public TrackerSnapshot(boolean enabled, boolean visible, boolean paused, boolean hidden, ArrayList codes) {
        this.enabled = enabled;
        this.visible = visible;
        this.paused = paused;
        this.hidden = hidden;
        this.codes = Collections.unmodifiableList(new ArrayList(codes));
    }
}
