package app.ads;

/** Process-wide switch: while {@link #enabled} the adapters' hooks are not attached (the host turned them off). */
public final class Preferences {
    private static final Preferences INSTANCE = new Preferences();

    public boolean enabled;

    private Preferences() {
    }

    public static Preferences getInstance() {
        return INSTANCE;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
