package app.ads;

/** Target of the ActionTask default kind: diff the registry's root views against a fresh list. */
public final class CacheUpdate {
    public final CacheRegistry registry;

    public CacheUpdate(CacheRegistry registry) {
        this.registry = registry;
    }
}
