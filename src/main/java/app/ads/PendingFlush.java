package app.ads;

/* An event held back for the manager's hook scripts until the next activity is destroyed (TaskRunnable2 4). */
public final class PendingFlush {
    public final AdManager manager;
    public boolean pending;

    public PendingFlush(AdManager manager) {
        this.manager = manager;
    }
}
