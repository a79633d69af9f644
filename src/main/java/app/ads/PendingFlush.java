package app.ads;

/* An event held for the manager's hook scripts until an activity is destroyed, told once (TaskRunnable2 4). */
public final class PendingFlush {
    public final AdManager manager;
    public boolean pending = true;

    public PendingFlush(AdManager manager) {
        this.manager = manager;
    }
}
