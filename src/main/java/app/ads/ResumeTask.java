package app.ads;

/*
 * Restarts a Throttle when the app comes back to the foreground.
 */
public final class ResumeTask extends BaseHandler {
    public final Throttle throttle;
    public final int kind;

    public ResumeTask(Throttle throttle, int kind) {
        super();
        this.throttle = throttle;
        this.kind = kind;
    }

    @Override
    public final void execute() {
        throttle.start();
    }
}
