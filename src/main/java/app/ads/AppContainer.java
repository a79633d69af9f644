package app.ads;

/** Holds the library's one {@link ConfigHolder}; the accessor names are those the callers use. */
public final class AppContainer {
    private static final ConfigHolder HOLDER = new ConfigHolder();

    private AppContainer() {
    }

    public static ConfigHolder getInstance() {
        return HOLDER;
    }

    public static ConfigHolder current() {
        return HOLDER;
    }

    public static ConfigHolder configHolder() {
        return HOLDER;
    }

    public static ConfigHolder getConfig() {
        return HOLDER;
    }

    public static ConfigHolder getSdkConfig() {
        return HOLDER;
    }

    public static ConfigHolder getConfigHolder() {
        return HOLDER;
    }
}
