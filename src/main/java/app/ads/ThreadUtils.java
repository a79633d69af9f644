package app.ads;

import android.os.Handler;
import android.os.HandlerThread;

/** The library's background thread (broadcast delivery, connectivity work) and a shortcut to the main-thread queue. */
public final class ThreadUtils {
    public static final Handler backgroundHandler;

    static {
        HandlerThread thread = new HandlerThread("ads-monitor-bg");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
    }

    private ThreadUtils() {
    }

    public static void post(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }

    public static void postInBackground(Runnable runnable) {
        if (runnable != null) {
            backgroundHandler.post(runnable);
        }
    }
}
