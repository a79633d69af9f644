package app.ads;

/** Target of ActionTask kind 12: load one ad network through a loader (the network key is the task's payload). */
public final class LoadRequest {
    /** The {@link SdkLoader}; used as a lock. */
    public final Object loader;
    public final Object context;
    public final Object placementKey;
    /** The network adapter to start. */
    public final Object owner;
    /** Run when the network may start its hooks. */
    public final Object listener;

    public LoadRequest(SdkLoader loader, Object context, String placementKey, NetworkAdapter owner, BaseHandler listener) {
        this.loader = loader;
        this.context = context;
        this.placementKey = placementKey;
        this.owner = owner;
        this.listener = listener;
    }
}
