package app.ads;

/** Receives a text message (ActionTask kind 13 hands it over on the queue it was posted to). */
public interface MessageHandler {
    void handle(String message);
}
