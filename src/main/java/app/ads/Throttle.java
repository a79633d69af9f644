package app.ads;

/*
 * A repeating task that runs only while the app is in the foreground: release() stops
 * it on background and marks it pending; LifecycleCallbacks role 4 resumes it (ResumeTask).
 */
public final class Throttle {
    public final Runnable task;
    public final long intervalMs;
    public boolean pending;
    public boolean running;
    public final LifecycleCallbacks callbacks;
    private final Runnable tick;

    public Throttle(Runnable task, long intervalMs) {
        this.task = task;
        this.intervalMs = intervalMs;
        this.callbacks = new LifecycleCallbacks(this, 4);
        this.tick = new Runnable() {
            @Override
            public void run() {
                synchronized (Throttle.this) {
                    if (!running) {
                        return;
                    }
                }
                Throttle.this.task.run();
                MainThreadPoster.postDelayed(this, Throttle.this.intervalMs);
            }
        };
    }

    public final synchronized void start() {
        if (!running) {
            running = true;
            MainThreadPoster.postDelayed(tick, intervalMs);
        }
    }

    public final synchronized void release() {
        if (running) {
            running = false;
            pending = true;
            MainThreadPoster.getHandler().removeCallbacks(tick);
        }
    }
}
