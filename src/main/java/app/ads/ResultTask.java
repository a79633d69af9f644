package app.ads;

/** The number of stored events counted by ActionTask kind 4, handed back on the main thread. */
public final class ResultTask implements Runnable {
    public final ActionTask source;
    public final int count;

    public ResultTask(ActionTask source, int count) {
        this.source = source;
        this.count = count;
    }

    @Override
    public void run() {
        Logger.debug(Constants.TAG, "stored events: " + count);
        Object store = source.target;
        if (store instanceof Descriptor && count > 0) {
            Logger.debug(Descriptor.describe((Descriptor) store), count + " events waiting to be sent");
        }
    }
}
