package app.ads;

import java.util.WeakHashMap;

import runtime.CallContext;

/**
 * Stands in for an SDK's internal {@code WeakHashMap}: starts with the original's entries and reports every entry put
 * into it to the hook adapter.
 */
public final class WeakMapSession extends WeakHashMap implements ValueProvider {
    public final FactoryHost host;
    public final WeakHashMap original;
    public final CallContext context;

    public WeakMapSession(FactoryHost host, WeakHashMap original, CallContext context) {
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
        if (host != null) {   // null while the constructor copies the original's entries
            host.reportCallback(this, context, "put", new Object[]{key, value});
        }
        return previous;
    }
}
