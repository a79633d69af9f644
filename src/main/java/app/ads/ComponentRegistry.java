package app.ads;

import java.util.HashMap;

/* Per network: the request settings registered under a name, and the tracker registry components are tracked in. */
public final class ComponentRegistry {
    public final HashMap registered = new HashMap();
    public final TrackerRegistry tracker = TrackerRegistry.getInstance();

    public final synchronized void register(AdRequest.Settings settings, String name) {
        registered.put(name, settings);
    }
}
