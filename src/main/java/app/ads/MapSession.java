package app.ads;

import java.util.HashMap;

import runtime.CallContext;

/**
 * Stands in for an SDK's internal {@code HashMap}: starts with the original's entries and reports every entry put
 * into it to the hook adapter.
 */
public final class MapSession extends HashMap implements ValueProvider {
    public final MediationHost host;
    public final HashMap original;
    public final CallContext context;

    public MapSession(MediationHost host, HashMap original, CallContext context) {
        super(original);
        this.host = host;
        this.original = original;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return original;
    }

    @Override
    public final Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        host.reportCallback(this, context, "put", new Object[]{key, value});
        return previous;
    }
}
