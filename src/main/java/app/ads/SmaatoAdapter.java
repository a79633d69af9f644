package app.ads;

/** Hook adapter of one ad network: its script calls the network's functions and installs reporting listener wrappers. */
public final class SmaatoAdapter extends AdOwner {

    public SmaatoAdapter(String name) {
        super(name);
    }
}
