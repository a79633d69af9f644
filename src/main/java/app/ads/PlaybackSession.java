package app.ads;

/* The hooked player a ForwardingPreparedListener reports "prepared" for: a PreparedListenerWrapper. */
public interface PlaybackSession {
}
