package app.ads;

import java.util.HashMap;

/** Hook adapter whose script swaps an SDK-internal {@code WeakHashMap} for the intercepting {@link WeakMapSession}. */
public class FactoryHost extends AdOwner {

    public FactoryHost(String name) {
        super(name);
    }

    @Override
    public HashMap getAdapters() {
        HashMap functions = new HashMap();
        functions.put("wrapWeakMap", new ComponentFactory(this, 2));
        return functions;
    }
}
