package app.ads;

import java.util.ArrayList;

/** Receives the events read back from the offline cache ({@link CachedEvent}s; empty when none or on failure). */
public interface LoadCallback {
    void onLoaded(ArrayList events);
}
