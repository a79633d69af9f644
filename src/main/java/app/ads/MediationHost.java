package app.ads;

import java.util.HashMap;

/**
 * Hook adapter whose script swaps an SDK-internal executor or map for the intercepting {@link ExecutorSession} or
 * {@link MapSession}, which report each task or entry here.
 */
public final class MediationHost extends AdOwner {

    public MediationHost(String name) {
        super(name);
    }

    @Override
    public HashMap getAdapters() {
        HashMap functions = super.getAdapters();
        functions.put("wrapExecutor", new ComponentFactory(this, 0));
        functions.put("wrapMap", new ComponentFactory(this, 1));
        return functions;
    }
}
