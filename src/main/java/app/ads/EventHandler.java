package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Collects the events an observer registry has seen, in order. */
public final class EventHandler {
    public final List events = new ArrayList();

    public synchronized void onEvent(Object event) {
        this.events.add(event);
    }
}
