package app.ads;

import java.util.ArrayList;
import java.util.HashMap;

/** A named value source for scripts: resolves a value from an argument list, with a detailed variant. */
public abstract class Resolver {
    public final String name;
    /** Values kept by {@link #storeValue}, by key. */
    public final HashMap stored = new HashMap();

    protected Resolver(String name) {
        this.name = name;
    }

    public abstract Object resolve(ArrayList args);

    public abstract Detail resolveDetail(ArrayList args);

    /** Keeps the detail under the key {@code prefix + value + suffix}. */
    public void storeValue(Detail detail, String prefix, String value, String suffix) {
        synchronized (this.stored) {
            this.stored.put(prefix + value + suffix, detail);
        }
    }
}
