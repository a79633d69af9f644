package app.ads;

/** A one-shot wait for the remote config (ActionTask kind 9): told once, then dropped. */
public interface Banner extends InitListener {
}
