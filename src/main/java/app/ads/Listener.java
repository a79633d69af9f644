package app.ads;

/** Told when the listener list it was on is dropped (ClearListenersTask). */
public interface Listener {
    void notifyCleared();
}
