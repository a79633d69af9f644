package app.ads;

/** Told when a load request fails. */
public interface ResultListener {
    void onFailure(RequestResult result);

    void onError(RequestResult result, String message);
}
