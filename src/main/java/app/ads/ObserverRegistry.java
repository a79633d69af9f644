/*
 * Groups state tied to one RequestBuilder owner: an EventHandler, an enabled flag, and three
 * separate HashSets for pending, active and closed entries, all empty when created.
 */
package app.ads;

import java.util.HashSet;

public final class ObserverRegistry
{

    public final EventHandler handler;
    public boolean enabled;
    public final HashSet pendingSet;
    public final HashSet activeSet;
    public final HashSet closedSet;
    public final RequestBuilder owner;

    public ObserverRegistry(RequestBuilder requestBuilder)
    {
        owner = requestBuilder;
        handler = new EventHandler();
        pendingSet = new HashSet();
        activeSet = new HashSet();
        closedSet = new HashSet();
    }
}
