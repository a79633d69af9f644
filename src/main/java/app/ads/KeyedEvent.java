package app.ads;

/** A tracked event whose category is the config's current key; re-keyed when that key changes. */
public class KeyedEvent extends TrackingEvent {

    public KeyedEvent(String name, String value, String category, String label) {
        super(name, value, category, label);
    }

    /** This event under {@code key} as its category. */
    public TrackingEvent withKey(String key) {
        KeyedEvent event = new KeyedEvent(name, value, key, label);
        event.enabled = enabled;
        return event;
    }
}
