package app.ads;

/**
 * Posts report payloads to the backend (run through TaskRunnable kind 6, which holds a payload back while
 * {@link #receiver} says the device is offline); once {@link #closed} nothing more is sent.
 */
public final class ReportSender {
    public static final String TAG = "ReportSender";

    public volatile boolean closed;
    /** Connectivity state; reports wait while it is not {@code connected} (online). */
    public NetworkReceiver receiver;

    /** Watches connectivity from now on, starting from the state the receiver reads. */
    public void watchConnectivity(android.content.Context context) {
        try {
            receiver = new NetworkReceiver(context);
        } catch (Throwable t) {
            Logger.warn(TAG, "connectivity not watched: " + t);
        }
    }

    /** Sends one payload (blocking; call off the main thread) and tells the listener the outcome (with the payload once sent). */
    public boolean send(ReportPayload payload, ListFilter listener) {
        try {
            HttpTransport.Response response = HttpTransport.post(payload.url, payload.body());
            if (response.isSuccess()) {
                Logger.debug(TAG, "report sent to " + payload.url);
                if (listener != null) {
                    listener.onSuccess(payload);
                }
                return true;
            }
            if (listener != null) {
                listener.onFailure(null, "HTTP " + response.code);
            }
        } catch (Throwable t) {
            if (listener != null) {
                listener.onFailure(null, String.valueOf(t));
            }
        }
        return false;
    }

    public void close() {
        closed = true;
    }
}
