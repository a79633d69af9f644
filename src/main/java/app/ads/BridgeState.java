package app.ads;

import java.lang.ref.Reference;

/* State of a web bridge: the (weakly held) listener of its JS messages. */
public final class BridgeState {
    public final ListenerHolder listenerHolder = new ListenerHolder();

    public static final class ListenerHolder {
        public volatile Reference reference;
    }
}
