package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Log tag of the work run on single-use executors (report sending), and the runner of that work. */
public final class BackgroundRunner {
    public static final String TAG = "BackgroundRunner";

    private BackgroundRunner() {
    }

    /** Runs the task on a thread of its own, which ends once the task has run. */
    public static void execute(Runnable task) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }
}
