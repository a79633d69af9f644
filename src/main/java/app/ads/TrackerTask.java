package app.ads;

/* Registers a tracker: its callbacks join the lifecycle pool, then it is registered by name. */
public final class TrackerTask extends BaseHandler {
    public final Tracker tracker;

    public TrackerTask(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void execute() {
        new TaskRunnable2(this, 7).run();
    }
}
