package app.ads;

/** Hook adapter of one ad network: its script calls the network's functions and installs reporting listener wrappers. */
public final class ScopeExecutor extends AdOwner {

    public ScopeExecutor(String name) {
        super(name);
    }
}
