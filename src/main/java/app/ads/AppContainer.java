package app.ads;

/** Holds the library's one {@link ConfigHolder}. */
public final class AppContainer {
    private static final ConfigHolder HOLDER = new ConfigHolder();

    private AppContainer() {
    }

    public static ConfigHolder configHolder() {
        return HOLDER;
    }
}
