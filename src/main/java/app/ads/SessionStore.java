package app.ads;

/** The session of the integrity part: its token and whether it is active. Cleared by {@link SdkManager#reset()}. */
public final class SessionStore {
    public static final SessionStore instance = new SessionStore();

    public Object token;
    public boolean active;

    private SessionStore() {
    }
}
