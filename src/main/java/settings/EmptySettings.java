package settings;

/** The empty settings marker. */
public final class EmptySettings {
    public static final EmptySettings INSTANCE = new EmptySettings();

    private EmptySettings() {
    }
}
