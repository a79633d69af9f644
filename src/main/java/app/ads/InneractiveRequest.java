package app.ads;

/** Hook adapter of one ad network: its script calls the network's functions and installs reporting listener wrappers. */
public final class InneractiveRequest extends AdOwner {

    public InneractiveRequest(String name) {
        super(name);
    }
}
