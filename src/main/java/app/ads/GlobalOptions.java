package app.ads;

/* The options of the primary network's adapter, for code that has no request at hand. */
public final class GlobalOptions {
    public static volatile AdapterOptions current;

    private GlobalOptions() {
    }
}
