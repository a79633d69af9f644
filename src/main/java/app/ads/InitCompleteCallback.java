package app.ads;

/* Told when the remote config is in place after the networks were started: releases the queued work (TaskRunnable2 11). */
public final class InitCompleteCallback implements InitListener {
    public final TaskRunnable owner;
    public final int kind;

    public InitCompleteCallback(TaskRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onInitialized() {
        MainThreadPoster.post(new TaskRunnable2(owner, 11));
    }
}
