package app.ads;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/** Shared constants: the common log tag, the in-app broadcast action/extra and the event names that flush a report batch. */
public final class Constants {
    public static final String TAG = "Core";
    /** Report field kept whole when an event is truncated (the event's name). */
    public static final String KEEP_KEY = "name";
    /** Action and extra of the local broadcast that carries an event's JSON to in-app receivers. */
    public static final String BROADCAST_ACTION = "app.ads.action.EVENT";
    public static final String BROADCAST_EXTRA = "event";
    /** Event names whose tracking completes the pending report batch at once. */
    public static final Collection<String> TRIGGER_EVENTS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "init", "session_end")));

    private Constants() {
    }
}
