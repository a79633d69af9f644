package app.ads;

/**
 * Posts report payloads to the backend (run through TaskRunnable kind 6, which holds a payload back while
 * {@link #receiver} says the device is offline); once {@link #closed} nothing more is sent.
 */
public final class ReportSender {
    public static final String TAG = "ReportSender";

    public volatile boolean closed;
    /** Connectivity state; reports wait while it is not {@code registered} (online). */
    public NetworkReceiver receiver;

    /** Watches connectivity from now on, assuming the device online until a connectivity change says otherwise. */
    public void watchConnectivity(android.content.Context context) {
        try {
            NetworkReceiver r = new NetworkReceiver(context);
            synchronized (r) {
                r.registered = true;
            }
            receiver = r;
        } catch (Throwable t) {
            Logger.warn(TAG, "connectivity not watched: " + t);
        }
    }

    /** Sends one payload (blocking; call off the main thread) and tells the listener the outcome. */
    public boolean send(ReportPayload payload, ListFilter listener) {
        try {
            HttpTransport.Response response = HttpTransport.post(payload.url, payload.body());
            if (response.isSuccess()) {
                Logger.debug(TAG, "report sent to " + payload.url);
                if (listener != null) {
                    listener.onSuccess(null);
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
