package app.ads;

/** Target of ActionTask kind 17: accept an event into the registry's reporter (filter, truncate, store, send). */
public final class ConfigTask {
    public final ClientRegistry registry;

    public ConfigTask(ClientRegistry registry) {
        this.registry = registry;
    }
}
