package app.ads;

/*
 * The hooked player a ForwardingPreparedListener reports "prepared" for (MediaPlayerListener).
 */
public interface PlaybackSession {
}
