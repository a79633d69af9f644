package app.ads;

/**
 * A step of starting a network's hooks. Kind 2 files the source the network was started from under its id,
 * when the config asks for the source chain (the ids end up in the network's data, {@link AdManager#buildData}).
 */
public final class LoadTask extends BaseHandler {
    public final AdManager manager;
    public final AdRequest request;
    public final String adUnitId;
    public final String source;
    public final int kind;

    public LoadTask(AdManager manager, AdRequest request, String adUnitId, String source, int kind) {
        this.manager = manager;
        this.request = request;
        this.adUnitId = adUnitId;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void execute() {
        if (this.kind == 2 && this.adUnitId != null && this.source != null && this.manager.useSourceChain()) {
            synchronized (this.manager) {
                this.manager.sourceIds.put(this.adUnitId, this.source);
            }
        }
    }
}
