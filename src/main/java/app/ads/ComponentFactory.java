/*
 * Builds a session object around the first list element, picking the session type from the kind
 * field. Kind 0 wraps a thread pool executor and kind 1 a HashMap, both for a MediationHost
 * source; any other kind wraps a WeakHashMap for a FactoryHost source.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import runtime.CallContext;

public final class ComponentFactory implements ValueExtractor {
    public final int kind;
    public final AdapterBase source;

    public ComponentFactory(AdapterBase source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object extract(ArrayList list, CallContext session) {
        switch (kind) {
            case 0: {
                MediationHost host = (MediationHost) source;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) list.get(0);
                return new ExecutorSession(host, executor, session);
            }
            case 1: {
                MediationHost host = (MediationHost) source;
                HashMap map = (HashMap) list.get(0);
                return new MapSession(host, map, session);
            }
            // Any kind other than 0 or 1, negative values included, lands here and needs the
            // source to be a FactoryHost.
            default: {
                FactoryHost host = (FactoryHost) source;
                WeakHashMap map = (WeakHashMap) list.get(0);
                return new WeakMapSession(host, map, session);
            }
        }
    }
}
