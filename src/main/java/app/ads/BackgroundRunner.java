package app.ads;

/** Log tag of the work run on single-use executors (report sending). */
public final class BackgroundRunner {
    public static final String TAG = "BackgroundRunner";

    private BackgroundRunner() {
    }
}
