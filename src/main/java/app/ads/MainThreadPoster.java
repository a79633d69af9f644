package app.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts the library's tasks to the main thread's queue (views and WebViews are touched there); {@link #runInBackground}
 * uses the library's background thread.
 */
public final class MainThreadPoster {
    private static volatile Handler mainHandler;

    private MainThreadPoster() {
    }

    public static Handler getHandler() {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (MainThreadPoster.class) {
                handler = mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    mainHandler = handler;
                }
            }
        }
        return handler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            getHandler().post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            getHandler().postDelayed(runnable, Math.max(0L, delayMillis));
        }
    }

    /** Runs before the tasks already queued. */
    public static void postAtFront(Runnable runnable) {
        if (runnable != null) {
            getHandler().postAtFrontOfQueue(runnable);
        }
    }

    /** Runs now when already on the main thread, else posts. */
    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void runInBackground(Runnable runnable) {
        ThreadUtils.postInBackground(runnable);
    }
}
