package app.ads;

/** Told the outcome of a server data request for a tracked event ({@link AdRequestManager#requestAd}). */
public interface AdResultCallback {
    void onResult(String data);

    void onFailure(String message);
}
