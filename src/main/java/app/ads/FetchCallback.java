package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Continues the per-network start walk of a {@link ConfigFetchTask} with the networks left: kind 0 after a network
 * that a config rule stood in for, kind 1 when the network's adapters were loaded. However often it runs, the walk
 * goes on once.
 */
public final class FetchCallback extends BaseHandler {
    public final ConfigFetchTask task;
    public final int kind;
    private final AtomicBoolean done = new AtomicBoolean();

    public FetchCallback(ConfigFetchTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void execute() {
        if (!this.done.compareAndSet(false, true)) {
            return;
        }
        ConfigFetchTask task = this.task;
        if (task.cache != null && !task.cache.isEmpty()) {
            new TaskRunnable2(task, 10).run();   // applyConfigs with the networks left
        } else if (task.callback != null) {
            MainThreadPoster.post(task.callback);
        }
    }
}
