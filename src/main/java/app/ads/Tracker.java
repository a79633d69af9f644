package app.ads;

/* A named tracker: the lifecycle callbacks that forward activity events to one hook processor. */
public final class Tracker {
    public final String name;
    public final LifecycleCallbacks callbacks;

    public Tracker(String name, LifecycleCallbacks callbacks) {
        this.name = name;
        this.callbacks = callbacks;
    }
}
