package app.ads;

/*
 * The hooked player a PreparedRelay reports "prepared" for (MediaPlayerListener2).
 */
public interface PreparedListenerWrapper {
}
