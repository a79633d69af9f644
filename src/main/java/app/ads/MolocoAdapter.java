package app.ads;

/** Hook adapter of one ad network: its script calls the network's functions and installs reporting listener wrappers. */
public final class MolocoAdapter extends AdOwner {

    public MolocoAdapter(String name) {
        super(name);
    }
}
