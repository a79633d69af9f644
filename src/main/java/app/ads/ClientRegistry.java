package app.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/*
 * A hook job's context, by kind:
 *  0  the script client of one component (action = its NetworkConfig): event rules and named functions;
 *  17 a view/click filter: handler = the processor, clickTracker = the script function deciding;
 *  19 a change watch: handler = the processor, clickTracker = the watched script functions.
 * Report jobs also keep the reporter (client), the report session (report) and the follow-up (action).
 * The shared instance (getHolder().instance) runs the reflective field search (find).
 */
public final class ClientRegistry {
    public final int kind;
    public final boolean flag;
    public Object handler;
    public Object clickTracker;
    public Object action;
    public Object client;
    public Object report;

    private static final Holder HOLDER = new Holder();

    public ClientRegistry(int kind, Object handler, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.handler = handler;
        if (kind == 0) {
            this.action = target;
        } else {
            this.clickTracker = target;
        }
    }

    /** A report job: the reporter (or store) it wraps and the action run once the report is through. */
    public ClientRegistry(Object client, Object action) {
        this.kind = 23;
        this.flag = false;
        this.client = client;
        this.action = action;
    }

    public static Holder getHolder() {
        return HOLDER;
    }

    /** The event rules (AdMetadata) of the component. */
    public final ArrayList getEventConfigs() {
        return action instanceof NetworkConfig ? ((NetworkConfig) action).rules : new ArrayList();
    }

    /** The component's script function of that name, or null. */
    public final ClickTracker findTarget(String name) {
        if (name == null || !(action instanceof NetworkConfig)) {
            return null;
        }
        return (ClickTracker) ((NetworkConfig) action).adUnits.get(name);
    }

    /**
     * Walks the fields of root (breadth first, to options.depth levels, entering only objects the filter
     * accepts) and returns the field the matcher accepts (the options.position-th one, or the first).
     */
    public final ReflectiveBridge find(Object root, RequestBuilder builder) {
        if (root == null || builder == null) {
            return null;
        }
        RequestConfig options = builder.options instanceof RequestConfig ? (RequestConfig) builder.options : new RequestConfig();
        ProbeMatcher matcher = (ProbeMatcher) builder.matcher;
        ListFilter filter = (ListFilter) builder.filter;
        IdentityHashMap seen = new IdentityHashMap();
        List level = new ArrayList();
        level.add(root);
        seen.put(root, Boolean.TRUE);
        int found = 0;
        for (int depth = 0; depth < Math.max(1, options.depth) && !level.isEmpty(); depth++) {
            List next = new ArrayList();
            for (Object owner : level) {
                for (Class c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                            continue;
                        }
                        ReflectiveBridge bridge;
                        try {
                            bridge = new ReflectiveBridge(owner, field);
                        } catch (Throwable e) {
                            continue;
                        }
                        Object value = bridge.getValue();
                        boolean hit;
                        try {
                            hit = matcher != null && matcher.accept(bridge);
                        } catch (ErrorHandler e) {   // a hook script's condition failed on this field: reported, not taken
                            e.report(e.handler != null ? e.handler.getTag() : null);
                            hit = false;
                        }
                        if (hit) {
                            if (options.position < 0 || found++ == options.position) {
                                return bridge;
                            }
                        }
                        if (value != null && !seen.containsKey(value) && (filter == null || filter.accept(value))) {
                            seen.put(value, Boolean.TRUE);
                            next.add(value);
                        }
                    }
                }
            }
            level = next;
        }
        return null;
    }

    public static final class Holder {
        public final Object instance = new ClientRegistry(1, null, null, false);
    }
}
