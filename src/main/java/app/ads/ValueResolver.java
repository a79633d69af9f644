package app.ads;

import java.util.ArrayList;

/** Resolves a path to a value node. */
public interface ValueResolver {
    Object resolveValue(ArrayList<?> path);
}
