package app.ads;

/* Settings of the integrity-data collector: the library version and the normalised SDK key. */
public final class SdkConfig {
    public final String version;
    public final String key;

    public SdkConfig(String version, String key) {
        this.version = version;
        this.key = key;
    }
}
