package app.ads;

import java.util.ArrayList;
import java.util.List;

/** The keys of the per-network status registry: every known network, and the default (first listed) one. */
public final class Keys {
    public static final List<String> allKeys = new ArrayList<String>(AdapterRegistry.NETWORKS.keySet());
    public static final String defaultKey = allKeys.isEmpty() ? "" : allKeys.get(0);

    private Keys() {
    }
}
