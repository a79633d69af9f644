package app.ads;

/** Told when the remote config is in place (ConfigHolder ready-listeners, ActionTask kinds 8 and 10). */
public interface InitListener {
    void onInitialized();
}
